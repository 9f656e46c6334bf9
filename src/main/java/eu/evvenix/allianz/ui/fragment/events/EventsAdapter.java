/*
 * RecyclerView adapter over a list of MEvents that setData swaps in whole; each row converts
 * datetermin with EventsFragment.timeOf, so the seconds-to-milliseconds step lives in one place.
 */
package eu.evvenix.allianz.ui.fragment.events;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import eu.evvenix.allianz.R;
import eu.evvenix.allianz.model.MEvents;
import eu.evvenix.allianz.utils.Utils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Rows of the event list: title, date and place.
 */
public class EventsAdapter extends RecyclerView.Adapter<EventsAdapter.ViewHolder> {

    private Context mContext;
    /**
     * Empty until setData, so the list shows no rows before the first reply.
     */
    private List<MEvents> data = new ArrayList<>();

    public EventsAdapter(Context context) {
        mContext = context;
    }

    /**
     * Keeps the caller's list itself, not a copy, then rebinds every row.
     */
    public void setData(List<MEvents> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // parent gives the row its layout params; false leaves attaching to RecyclerView.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_event, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        MEvents event = data.get(position);
        holder.tvTitle.setText(event.getTitle());
        // timeOf gives milliseconds for Date; a datetermin of "86400" becomes 86400000 ms, shown
        // as "dd.MM.yyyy".
        holder.tvDate.setText(Utils.formatDateToString(new Date(EventsFragment.timeOf(event)), "dd.MM.yyyy"));
        holder.tvPlace.setText(event.getOrt());
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvTitle;
        TextView tvDate;
        TextView tvPlace;

        /**
         * Looks the three views up once per holder, so binding reuses them.
         */
        ViewHolder(View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.tv_title);
            tvDate = itemView.findViewById(R.id.tv_date);
            tvPlace = itemView.findViewById(R.id.tv_place);
        }
    }
}
