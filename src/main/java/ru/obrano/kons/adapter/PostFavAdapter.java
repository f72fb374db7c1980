/*
 * Lists stored favorites in the same row layout as PostAdapter. Each row shows the first line of
 * the text and uses the saved attachment URL as the cover. Clicking a row opens ActivityPostDetail
 * with the same text, postId and cover extras, read straight from the RealmFavorite. The list is
 * fixed at construction, with no update method and no bottom-reached callback.
 */
package ru.obrano.kons.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

import ru.obrano.kons.ActivityPostDetail;
import ru.obrano.kons.R;
import ru.obrano.kons.realm.table.RealmFavorite;

public class PostFavAdapter extends RecyclerView.Adapter<PostFavAdapter.ViewHolder> {
    private OnItemClickListener mListener;
    private Context mContext;
    private List<RealmFavorite> favoriteList;
    private AdapterView.OnItemClickListener onItemClickListener;


    public PostFavAdapter(Context mContext, List<RealmFavorite> favoriteList) {
        this.mContext = mContext;
        this.favoriteList = favoriteList;
    }


    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public void setOnItemClickListener(final OnItemClickListener listener) {
        this.mListener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(mContext).inflate(R.layout.row, viewGroup, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, final int position) {
        final RealmFavorite post = favoriteList.get(position);


        viewHolder.text.setText(getShortText(post.getText()));
        // A null attachment is passed as a null uri, which clears the cover, as in PostAdapter.
        ImageLoader.getInstance().displayImage(post.getAttachment(), viewHolder.cover);


        viewHolder.lyt_parent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, ActivityPostDetail.class);

                intent.putExtra("text", post.getText());
                intent.putExtra("postId", post.getPostId());
                // cover is always put, even when the stored attachment is null.
                intent.putExtra("cover", post.getAttachment());
                mContext.startActivity(intent);
            }
        });
    }

    // Returns the first line of the text, or the whole text if it has no line break
    public String getShortText(String text) {
        // For example, "Title\nBody\nMore" gives "Title": replaceAll removes each newline together
        // with the rest of its line, since the dot does not match a newline. A text that starts
        // with a newline has index 0 and is returned whole. A null text throws
        // NullPointerException at indexOf.
        if (text.indexOf("\n") > 0) {
            String rez = text.replaceAll("\n.*", "");
            if (rez.length() > 0 && rez != null) {
                return rez;
            }
        }
        return text;
    }


    @Override
    public int getItemCount() {
        return favoriteList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView text;
        private ImageView cover;
        private View lyt_parent;

        public ViewHolder(View itemView) {
            super(itemView);
            text = itemView.findViewById(R.id.text);
            cover = itemView.findViewById(R.id.cover);
            lyt_parent = itemView.findViewById(R.id.lyt_parent);
        }
    }
}
