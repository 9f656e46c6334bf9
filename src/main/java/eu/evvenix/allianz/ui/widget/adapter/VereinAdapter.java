package eu.evvenix.allianz.ui.widget.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import eu.evvenix.allianz.R;
import eu.evvenix.allianz.model.MClub;

import java.util.List;

/**
 * Rows of the club portal: the club's image and title; a tap hands the club to the listener.
 */
public class VereinAdapter extends RecyclerView.Adapter<VereinAdapter.ViewHolder> {

    public interface OnClubClickListener {
        void onClubClick(MClub club);
    }

    private final Context mContext;
    private final List<MClub> clubs;
    private final OnClubClickListener listener;

    public VereinAdapter(Context context, List<MClub> clubs, OnClubClickListener listener) {
        this.mContext = context;
        this.clubs = clubs;
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.row_verein, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final MClub club = clubs.get(position);
        holder.tvTitle.setText(club.getTitle());
        // Picasso throws on an empty path, and a club may come without an image.
        if (!TextUtils.isEmpty(club.getImage())) {
            Picasso.with(mContext).load(club.getImage()).into(holder.ivThumb);
        } else {
            holder.ivThumb.setImageDrawable(null);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onClubClick(club);
            }
        });
    }

    @Override
    public int getItemCount() {
        return clubs.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivThumb;
        TextView tvTitle;

        ViewHolder(View itemView) {
            super(itemView);
            ivThumb = itemView.findViewById(R.id.iv_thumb);
            tvTitle = itemView.findViewById(R.id.tv_title);
        }
    }
}
