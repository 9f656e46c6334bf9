/*
 * Subclasses keep their state in plain fields and their views in ButterKnife-bound fields; the
 * bound fields are valid from onCreateView until onDestroyView, where the running request is
 * disposed first and the views are then unbound. Child screens go into this fragment's own
 * child_content, while other screens replace the whole screen through the host activity.
 */
package eu.evvenix.allianz.ui;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import io.reactivex.disposables.Disposable;

import eu.evvenix.allianz.R;
import eu.evvenix.allianz.model.MCategory;
import eu.evvenix.allianz.ui.fragment.sub_screen.multi_category.MultiCategoryFragment;
import eu.evvenix.allianz.ui.fragment.sub_screen.single_category.SingleCategoryFragment;
import eu.evvenix.allianz.utils.Constant;

import java.util.List;

import org.parceler.Parcels;

/**
 * Base of every screen: inflates getFragmentLayout, binds its views and hands navigation and the
 * toolbar title on to MainActivity.
 */
public abstract class BaseFragment extends Fragment {

    /**
     * Set in onAttach; null before the fragment is attached.
     */
    public Context mContext;

    /**
     * Set by onCreateView and used in onDestroyView, which follows it.
     */
    private Unbinder unbinder;

    /**
     * The screen's running request; disposed with the view, so no reply reaches unbound views.
     */
    protected Disposable request;

    public abstract int getFragmentLayout();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getFragmentLayout(), container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (request != null) {
            request.dispose();
        }
        unbinder.unbind();
    }

    public void setTitle(int title) {
        // getActivity() is null once the fragment is detached, so call this only while attached.
        getActivity().setTitle(title);
    }

    public void setTitle(String title) {
        getActivity().setTitle(title);
    }

    /**
     * The host must be a MainActivity; any other activity fails the cast with ClassCastException.
     */
    public void switchFragment(Fragment fragment, String tag, boolean addToBackStack, boolean clearBackStack) {
        ((MainActivity) getActivity()).switchFragment(fragment, tag, addToBackStack, clearBackStack);
    }

    /**
     * Puts a child screen into this fragment's own child_content container.
     */
    public void showFragment(Fragment fragment, String tag) {
        // replace drops any earlier child there; the commit runs later, and like any commit it
        // throws if made after the state was saved.
        getChildFragmentManager().beginTransaction()
                .replace(R.id.child_content, fragment, tag)
                .commit();
    }

    public void showToast(int message) {
        Toast.makeText(mContext, message, Toast.LENGTH_SHORT).show();
    }

    public void showSingleCategoryScreen(String categoryId) {
        // Goes onto the back stack without clearing it, so Back returns to the current screen.
        switchFragment(SingleCategoryFragment.newInstance(categoryId), SingleCategoryFragment.TAG, true, false);
    }

    public void showMultiCategoryScreen(List<MCategory> categories) {
        Bundle bundle = new Bundle();
        // Parcels.wrap makes the list Parcelable; the receiver must unwrap it under the same key.
        bundle.putParcelable(Constant.Extra.CATEGORIES, Parcels.wrap(categories));
        switchFragment(MultiCategoryFragment.newInstance(bundle), MultiCategoryFragment.TAG, true, false);
    }
}
