/*
 * Shows a mixed list in a RecyclerView: each String item becomes a coloured header row, and every
 * other item is cast to MAddress and shown with its title and address. getItemViewType picks the
 * row kind by instanceof. onCreateViewHolder styles the shared item_address layout once per holder
 * according to that kind. onBindViewHolder fills in the text and, for addresses, sets the click
 * handler. The list is kept by reference.
 */
package eu.evvenix.allianz.ui.widget.adapter;

import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import eu.evvenix.allianz.R;
import eu.evvenix.allianz.model.MAddress;

import java.util.List;

/**
 * Lists addresses (title and address). An item that is a String is a header row holding a
 * category's name; tapping an address hands it to the listener.
 */
public class AddressAdapter extends RecyclerView.Adapter<AddressAdapter.ViewHolder> {

    public interface OnAddressClickListener {
        void onAddressClick(MAddress address);
    }

    private static final int TYPE_HEADER = 0;
    private static final int TYPE_ADDRESS = 1;

    private List<?> items;
    private OnAddressClickListener listener;

    public AddressAdapter(List<?> items, OnAddressClickListener listener) {
        this.items = items;
        this.listener = listener;
    }

    @Override
    public int getItemViewType(int position) {
        // For example, a category name followed by two addresses gives the types 0, 1, 1.
        return items.get(position) instanceof String ? TYPE_HEADER : TYPE_ADDRESS;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_address, parent, false);
        ViewHolder holder = new ViewHolder(view);
        // Header styling is applied only when the holder is created; RecyclerView reuses a holder
        // only for the same view type, so a header holder never shows an address and address rows
        // need no reset.
        if (viewType == TYPE_HEADER) {
            view.setBackgroundColor(ContextCompat.getColor(parent.getContext(), R.color.colorPrimary));
            holder.tvTitle.setTextColor(ContextCompat.getColor(parent.getContext(), R.color.white));
            holder.tvAddress.setVisibility(View.GONE);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Object item = items.get(position);
        if (item instanceof String) {
            holder.tvTitle.setText((String) item);
            return;
        }
        // Any item that is not a String is cast to MAddress here, so an item of another type
        // throws a ClassCastException.
        final MAddress address = (MAddress) item;
        holder.tvTitle.setText(address.getTitle());
        holder.tvAddress.setText(address.getAddress());
        // A new listener is set on each bind, so a click reports the address that is bound now
        // rather than one from an earlier use of the holder.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onAddressClick(address);
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvTitle;
        TextView tvAddress;

        ViewHolder(View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.tv_title);
            tvAddress = itemView.findViewById(R.id.tv_address);
        }
    }
}
