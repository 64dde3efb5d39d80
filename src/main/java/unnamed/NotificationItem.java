/*
 * Holds one notification for a list and tells DiffUtil how to compare entries. The same itemId
 * marks the same entry, and contents match only when Objects.equals holds, which is reference
 * equality since the class defines no equals.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;

import java.util.Objects;

public class NotificationItem {
    public String title;
    public String content;
    public String link;
    public long createTime;
    public boolean isRead;
    public int itemId;

    public static class NotificationDiffCallback extends DiffUtil.ItemCallback<NotificationItem> {

        @Override
        public boolean areItemsTheSame(@NonNull NotificationItem oldItem, @NonNull NotificationItem newItem) {
            return oldItem.itemId == newItem.itemId;
        }

        @Override
        public boolean areContentsTheSame(@NonNull NotificationItem oldItem, @NonNull NotificationItem newItem) {
            return Objects.equals(oldItem, newItem);
        }
    }
}
