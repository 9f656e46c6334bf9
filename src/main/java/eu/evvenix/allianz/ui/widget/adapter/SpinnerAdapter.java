package eu.evvenix.allianz.ui.widget.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import eu.evvenix.allianz.model.MSpinnerItem;

import java.util.List;

/**
 * Spinner entries showing each item's name; the items stay MSpinnerItems, so a spinner's selected
 * item casts to one.
 */
public class SpinnerAdapter extends ArrayAdapter<MSpinnerItem> {

    public SpinnerAdapter(Context context, List<MSpinnerItem> items) {
        super(context, android.R.layout.simple_spinner_item, items);
        setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView view = (TextView) super.getView(position, convertView, parent);
        view.setText(getItem(position).getName());
        return view;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        TextView view = (TextView) super.getDropDownView(position, convertView, parent);
        view.setText(getItem(position).getName());
        return view;
    }
}
