/*
 * Binds a list of UserCommentsData to rows inflated from qnet_user_comments_item, each with a name
 * text, a content text and an avatar image. onCreateViewHolder inflates a row, and the holder
 * looks up its three views once. onBindViewHolder then fills those views by position, reshapes the
 * avatar into a circle and loads its image with Glide. getItemCount reads its size from the same
 * list the constructor received.
 */
package com.pridelor.libbase.paylibrary.ui.adapter;

import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.shape.CornerFamily;
import com.google.android.material.shape.ShapeAppearanceModel;
import com.pridelor.libbase.paylibrary.R;
import com.pridelor.libbase.paylibrary.net.data.UserCommentsData;

import java.util.ArrayList;
import com.bumptech.glide.Glide;


/**
 * @Description: 用户评论Adapter
 */
public class UserCommentsAdapter extends RecyclerView.Adapter<UserCommentsAdapter.CommentViewHolder> {
    private ArrayList<UserCommentsData> comments = new ArrayList<>();
    private Context context;

    /**
     * Keeps the caller's list reference rather than building a new one, so changes the caller
     * makes to that list show up after the matching notify call. A null list gives an item count
     * of zero.
     */
    public UserCommentsAdapter(Context context, ArrayList<UserCommentsData> comments) {
        this.comments = comments;
        this.context = context;
    }
    /**
     * Example: at a density of 2.0, 37 dp gives 74.0, adding 0.5 gives 74.5, and the cast
     * truncates that to 74 px.
     */
    public int dpToPx(Context context, float dpValue) {
        // dp转px，加0.5f用于四舍五入
        return (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpValue, context.getResources().getDisplayMetrics()) + 0.5f);
    }
    @NonNull
    @Override
    public CommentViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.qnet_user_comments_item, parent, false);
        return new CommentViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull CommentViewHolder holder, int position) {
        UserCommentsData comment = comments.get(position);
        holder.phoneText.setText(comment.getName());
        holder.commentText.setText(comment.getContent());

        // 圆角为宽度一半，使头像显示为圆形
        ShapeableImageView imageView = holder.iconView;
        // The radius is 37 dp in pixels shifted right by one bit, which halves it, so at density
        // 2.0 the 74 px value becomes 37 px.
        ShapeAppearanceModel shapeAppearanceModel = imageView.getShapeAppearanceModel()
                .toBuilder()
                .setAllCorners(CornerFamily.ROUNDED, dpToPx(context,37) >> 1)
                .build();
        imageView.setShapeAppearanceModel(shapeAppearanceModel);

        // sizeMultiplier makes Glide decode the image at a third of the target view's size, which
        // uses less memory for a small avatar.
        Glide.with(holder.iconView)
                .load(comment.getImages())
                .sizeMultiplier(0.33f)
                .centerCrop()
                .into(holder.iconView);
    }

    @Override
    public int getItemCount() {
        return comments == null ? 0 : comments.size();
    }

    public class CommentViewHolder extends RecyclerView.ViewHolder {
        public ShapeableImageView iconView;
        public TextView phoneText;
        public TextView commentText;

        public CommentViewHolder(@NonNull View itemView) {
            super(itemView);
            iconView = itemView.findViewById(R.id.siv_user_icon);

            phoneText = itemView.findViewById(R.id.tv_user_phone);
            commentText = itemView.findViewById(R.id.tv_user_comment);
        }
    }
}
