/*
 * Displays one drawable in an image view; the factory puts the resource ID into the fragment
 * arguments and onViewCreated reads it back, so the image is restored when the framework
 * re-creates the fragment from its saved arguments.
 */
package eu.evvenix.allianz.ui.fragment.slide;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import eu.evvenix.allianz.R;
import eu.evvenix.allianz.ui.BaseFragment;
import eu.evvenix.allianz.utils.Constant;

public class PageFragment extends BaseFragment {
    public static final String TAG = PageFragment.class.getSimpleName();

    @BindView(R.id.iv_thumb)
    ImageView ivThumb;

    int imgResourceId;

    @Override
    public int getFragmentLayout() {
        return R.layout.fragment_slide_page;
    }

    public static PageFragment newInstance(int imageResource) {
        PageFragment fragment = new PageFragment();

        Bundle bundle = new Bundle();
        bundle.putInt(Constant.Extra.RESOURCE_ID, imageResource);
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Assumes creation through newInstance; a fragment built otherwise has null arguments
        // here.
        imgResourceId = getArguments().getInt(Constant.Extra.RESOURCE_ID);

        ivThumb.setImageResource(imgResourceId);
    }
}
