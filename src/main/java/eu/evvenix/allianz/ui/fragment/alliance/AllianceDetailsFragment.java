/*
 * Shows the description and title for one alliance member, picked by a type string. newInstance
 * stores the type in the argument bundle, and onViewCreated reads it back. That type selects a
 * description string resource and a title. The text is then rendered as HTML into tvDescription.
 */
package eu.evvenix.allianz.ui.fragment.alliance;

import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import eu.evvenix.allianz.R;
import eu.evvenix.allianz.ui.BaseFragment;
import eu.evvenix.allianz.utils.Constant;

public class AllianceDetailsFragment extends BaseFragment {

    public static final String TAG = AllianceDetailsFragment.class.getSimpleName();

    @Override
    public int getFragmentLayout() {
        return R.layout.fragment_alliance_details;
    }

    @BindView(R.id.tv_description)
    TextView tvDescription;

    /**
     * The type goes into the arguments bundle instead of a field so that the framework restores it
     * when it recreates the fragment.
     */
    public static AllianceDetailsFragment newInstance(String type) {
        AllianceDetailsFragment fragment = new AllianceDetailsFragment();
        Bundle bundle = new Bundle();
        bundle.putString(Constant.Extra.TYPE, type);
        fragment.setArguments(bundle);
        return fragment;
    }

    String type;

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        type = getArguments().getString(Constant.Extra.TYPE);
        String text = "";
        // The four checks are separate ifs, and each compares case-insensitively. A type that
        // matches none of them leaves text empty and the title untouched, so an empty description
        // is shown.
        if (type.equalsIgnoreCase(Constant.Config.TYPE_BUTTSTADT)) {
            text = getString(R.string.desc_buttstadt);
            setTitle(R.string.btn_buttstadt);
        }
        if (type.equalsIgnoreCase(Constant.Config.TYPE_KINDELBRUCK)) {
            text = getString(R.string.desc_kindelbruck);
            setTitle(R.string.btn_kindelbruck);
        }
        if (type.equalsIgnoreCase(Constant.Config.TYPE_SOMMERDA)) {
            text = getString(R.string.desc_sommerda);
            setTitle(R.string.btn_sommerda);
        }
        if (type.equalsIgnoreCase(Constant.Config.TYPE_STRAUFURT)) {
            text = getString(R.string.desc_straufurt);
            setTitle(R.string.btn_straufurt);
        }
        // FROM_HTML_MODE_COMPACT is only available from API 24. Older releases use the
        // single-argument fromHtml, so block elements may be spaced differently there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            tvDescription.setText(Html.fromHtml(text, Html.FROM_HTML_MODE_COMPACT));
        } else {
            tvDescription.setText(Html.fromHtml(text));
        }
    }
}
