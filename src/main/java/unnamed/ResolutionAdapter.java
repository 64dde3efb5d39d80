/*
 * Shows a fixed array of resolution labels as single-choice rows, each with a radio button. The
 * choice is stored as an index, where -1 means nothing is chosen. A row click or
 * setSelectedPosition changes the index and redraws every row, so only the chosen row's radio
 * button is checked. Callers read the result with getSelectedPosition.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.galvonor.screenrecorder.R;

import java.util.Arrays;
import java.util.List;

public class ResolutionAdapter extends RecyclerView.Adapter<ResolutionAdapter.ResolutionViewHolder> {

    private final List<String> resolutions;
    private final Context context;
    private int selectedPosition = -1;

    public ResolutionAdapter(String[] resolutions, Context context) {
        this.context = context;
        // Arrays.asList returns a fixed-size list backed by the given array. Its size cannot
        // change, so the positions captured at bind time stay valid.
        this.resolutions = Arrays.asList(resolutions);
    }

    /**
     * Clicking the row that is already chosen keeps it chosen rather than clearing it. The full
     * redraw still runs.
     */
    private void onItemClick(int pos, View view) {
        if (this.selectedPosition != pos) {
            this.selectedPosition = pos;
        }
        notifyDataSetChanged();

    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    @NonNull
    @Override
    public ResolutionViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_select_resolutions, viewGroup, false);
        return new ResolutionViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ResolutionViewHolder resolutionViewHolder, int position) {
        resolutionViewHolder.titleText.setText(resolutions.get(position));
        resolutionViewHolder.radioButton.setChecked(position == selectedPosition);
        // The position is captured when the row is bound. Every selection change calls
        // notifyDataSetChanged, which rebinds rows with fresh listeners.
        resolutionViewHolder.itemView.setOnClickListener(v -> onItemClick(position, v));
    }

    /**
     * No range check is done. A value outside 0 to size-1, such as -1, leaves every row unchecked.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return resolutions == null ? 0 : resolutions.size();
    }

    public class ResolutionViewHolder extends RecyclerView.ViewHolder {
        public TextView titleText;
        public RadioButton radioButton;

        public ResolutionViewHolder(@NonNull View itemView) {
            super(itemView);
            titleText = itemView.findViewById(R.id.tv_content);
            radioButton = itemView.findViewById(R.id.rb_select);
        }
    }
}
