/*
 * Lists crop-ratio choices, each row an icon and a label from two parallel arrays, with one row
 * highlighted. A tap on another row moves the highlight, reports that row's label and position to
 * the listener, and rebinds every row. selectRatio moves the highlight by label from outside.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pridelor.libbase.qlog.LogHelper;
import com.galvonor.screenrecorder.R;

public class RatioAdapter extends RecyclerView.Adapter<RatioAdapter.RatioViewHolder> {
    private static final String TAG = "frh";
    /**
     * Read at the same index as ratioIcons; the item count comes from this array, so ratioIcons
     * must be at least as long.
     */
    private String[] ratioNames;
    private int[] ratioIcons;
    /**
     * Starts at 0, so the first row shows as selected before any tap.
     */
    private int selectedPosition = 0;
    private Context context;
    private OnRatioSelectedListener listener;

    public RatioAdapter(Context context, String[] ratioNames, int[] ratioIcons) {
        this.context = context;
        this.ratioNames = ratioNames;
        this.ratioIcons = ratioIcons;
    }

    @NonNull
    @Override
    public RatioViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_crop_ratio, parent, false);
        return new RatioViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RatioViewHolder holder, int position) {
        holder.nameView.setText(ratioNames[position]);
        holder.iconView.setImageResource(ratioIcons[position]);
        LogHelper.logDebug(TAG, "ratioIcs : " + ratioIcons[position]);
        holder.nameView.setSelected(position == selectedPosition);
        holder.iconView.setSelected(position == selectedPosition);
        // Tapping the row already selected returns early, so the listener is not called again for
        // the same choice; otherwise every row is rebound because the old row must drop its
        // selected state too.
        holder.rootView.setOnClickListener(v -> {
            if (position == selectedPosition) return;

            selectedPosition = position;
            if (listener != null) {
                listener.onRatioSelected(holder.nameView.getText().toString(), position);
            }
            notifyDataSetChanged();
        });
    }

    /**
     * Compares with equals and stops at the first match; a name with no match, or null, leaves the
     * selection as it was.
     */
    public void selectRatio(String name) {
        for (int i = 0; i < ratioNames.length; i++) {
            if (ratioNames[i].equals(name)) {
                // 不触发监听器回调
                this.selectedPosition = i;
                notifyDataSetChanged();
                break;
            }
        }
    }

    @Override
    public int getItemCount() {
        return ratioNames.length;
    }

    public void setListener(OnRatioSelectedListener listener) {
        this.listener = listener;
    }

    public interface OnRatioSelectedListener {
        void onRatioSelected(String ratioName, int position);
    }

    public class RatioViewHolder extends RecyclerView.ViewHolder {
        public View rootView;
        public ImageView iconView;
        public TextView nameView;

        public RatioViewHolder(@NonNull View itemView) {
            super(itemView);
            rootView = itemView;
            iconView = itemView.findViewById(R.id.iv_ratio_ic);
            nameView = itemView.findViewById(R.id.tv_ratio);
        }
    }
}
