/*
 * Stand-in for Realm's RealmObject: the base of the classes kept in the in-memory store.
 */
package io.realm;

/**
 * Empty here; Realm's RealmObject offers deleteFromRealm and isValid.
 */
public abstract class RealmObject {
}
