/*
 * Shows a list of posts in a RecyclerView, one row per PostModel, with a short text and the first
 * attachment as the cover image. Binding a row also sets its click to open ActivityPostDetail with
 * the post's text, id and cover. Binding the last row tells the OnBottomReachedListener, so the
 * caller can load more. The list is held by reference, so a caller that changes it must call
 * updateData or a notify method to keep the view in step.
 */
package ru.obrano.kons.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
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
import ru.obrano.kons.model.PostModel;
import ru.obrano.kons.utils.OnBottomReachedListener;

public class PostAdapter extends RecyclerView.Adapter<PostAdapter.ViewHolder> {
    private static final String TAG = "PostAdapter";
    private OnItemClickListener mListener;
    private Context mContext;
    private List<PostModel> postModelList;
    private AdapterView.OnItemClickListener onItemClickListener;
    private OnBottomReachedListener bottomReachedListener;


    /**
     * bottomReachedListener must not be null, because onBindViewHolder calls it without a check
     * when the last row is bound.
     */
    public PostAdapter(Context mContext, List<PostModel> postModelList, OnBottomReachedListener bottomReachedListener) {
        this.mContext = mContext;
        this.postModelList = postModelList;
        this.bottomReachedListener = bottomReachedListener;
    }


    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public void setOnItemClickListener(final OnItemClickListener listener) {
        this.mListener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // attachToRoot is false because RecyclerView attaches the row to the parent itself.
        View v = LayoutInflater.from(mContext).inflate(R.layout.row, viewGroup, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, final int position) {
        final PostModel post = postModelList.get(position);


        viewHolder.text.setText(post.getShortText());
        // Only the first attachment is used as the cover. Rows whose attachment list is null or
        // empty show no image (a null uri clears the cover).
        if (post.getAttachmentList() != null && post.getAttachmentList().size() >= 1) {
            ImageLoader.getInstance().displayImage(post.getAttachmentList().get(0).toString(), viewHolder.cover);
        } else {
            ImageLoader.getInstance().displayImage(null, viewHolder.cover);
        }
        viewHolder.lyt_parent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The extra keys text, postId and cover are the same ones PostFavAdapter sends to
                // this activity. postId is sent as a String made from the numeric id, so 42
                // becomes "42". cover is left out when the post has no attachment.
                Intent intent = new Intent(mContext, ActivityPostDetail.class);


                intent.putExtra("text", post.text);
                intent.putExtra("postId", String.valueOf(post.id));
                Log.d(TAG, "post.id: " + post.id);
                if (post.getAttachmentList() != null && post.getAttachmentList().size() >= 1) {
                    intent.putExtra("cover", post.getAttachmentList().get(0).toString());
                }
                mContext.startActivity(intent);
            }
        });


        // Notify when the last item is bound so the next page can be loaded
        if (position==postModelList.size()-1){
            // This check runs on every bind, so it fires again each time the last row is rebound,
            // for example after scrolling back to it or after notifyDataSetChanged. With 10 items
            // it fires for position 9.
            bottomReachedListener.onBottomReached(position);
        }
    }

    @Override
    public int getItemCount() {
        return postModelList.size();
    }

    /**
     * Replaces the held list and rebinds every row. A longer list moves the last position, so the
     * bottom callback fires again when the new last row is bound.
     */
    public void updateData(List<PostModel> postModelList) {
        this.postModelList = postModelList;
        notifyDataSetChanged();
    }

    /**
     * Looks up the row's views once per inflated row, so a rebind only sets their content.
     */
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
