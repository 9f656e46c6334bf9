/*
 * Offers four tappable entries, each opening a category screen with fixed string ids and then
 * setting a title, plus a menu action for the contact form. Two entries pass a single id to
 * showSingleCategoryScreen. The other two build a list of MCategory name and id pairs and pass it
 * to showMultiCategoryScreen. The click methods are invoked through the matching ViewBinding
 * class.
 */
package eu.evvenix.allianz.ui.fragment.life;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import butterknife.OnClick;

import eu.evvenix.allianz.R;
import eu.evvenix.allianz.model.MCategory;
import eu.evvenix.allianz.ui.BaseFragment;
import eu.evvenix.allianz.ui.fragment.contact.ContactFormFragment;

import java.util.ArrayList;
import java.util.List;

public class LifeFragment extends BaseFragment {

  public static final String TAG = LifeFragment.class.getSimpleName();

  @Override
  public int getFragmentLayout() {
    return R.layout.fragment_life;
  }

  @Override
  public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // Required for onCreateOptionsMenu below to be called for this fragment.
    setHasOptionsMenu(true);
  }

  @Override
  public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
    super.onCreateOptionsMenu(menu, inflater);
    inflater.inflate(R.menu.menu_general_contact, menu);
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    boolean ret = true;
    if (item.getItemId() == R.id.action_contact) {
      switchFragment(ContactFormFragment.newInstance(), ContactFormFragment.TAG, false, true);
    } else {
      ret = super.onOptionsItemSelected(item);
    }

    return ret;
  }

  @Override
  public void onResume() {
    super.onResume();
    // Called with 0 on every resume, while each click handler sets its own string resource after
    // opening its screen.
    setTitle(0);
  }

  @OnClick(R.id.rl_senioren)
  public void clickSenioren() {
    // Senioren lists ids "1" and "2", the same first two entries that clickArzte uses.
    List<MCategory> categories = new ArrayList<>();
    categories.add(new MCategory(getString(R.string.cat_wohn), WOHN_CATEGORY_ID));
    categories.add(new MCategory(getString(R.string.cat_therapien), THERAPIEN_CATEGORY_ID));
    showMultiCategoryScreen(categories);
    setTitle(R.string.title_senioren);
  }

  /**
   * Ids are strings passed as they are; instance fields declared between methods are still
   * initialised at construction, before any click can run.
   */
  private final String WOHNUNGS_CATEGORY_ID = "3";
  @OnClick(R.id.rl_wohnungs)
  public void clickWohnungs() {
    showSingleCategoryScreen(WOHNUNGS_CATEGORY_ID);
    setTitle(R.string.title_wohnungs);
  }

  private final String KINDER_CATEGORY_ID = "4";
  @OnClick(R.id.rl_kinder)
  public void clickKinder() {
    showSingleCategoryScreen(KINDER_CATEGORY_ID);
    setTitle(R.string.btn_kinder);
  }

  /**
   * Ids 1, 2 and 5 to 9 feed the multi-category lists; 3 and 4 are opened one at a time by
   * clickWohnungs and clickKinder.
   */
  private final String WOHN_CATEGORY_ID = "1";
  private final String THERAPIEN_CATEGORY_ID = "2";
  private final String KINDEREINRICHTUNGEN_CATEGORY_ID = "5";
  private final String ARZTE_CATEGORY_ID = "6";
  private final String APOTHEKEN_CATEGORY_ID = "7";
  private final String KRANKEN_CATEGORY_ID = "8";
  private final String KIRCH_CATEGORY_ID = "9";
  @OnClick(R.id.rl_arzte)
  public void clickArzte() {
    // Seven categories in list order 1, 2, 5, 6, 7, 8, 9, each pairing a localised name with its
    // id.
    List<MCategory> categories = new ArrayList<>();
    categories.add(new MCategory(getString(R.string.cat_wohn), WOHN_CATEGORY_ID));
    categories.add(new MCategory(getString(R.string.cat_therapien), THERAPIEN_CATEGORY_ID));
    categories.add(new MCategory(getString(R.string.cat_kinder), KINDEREINRICHTUNGEN_CATEGORY_ID));
    categories.add(new MCategory(getString(R.string.cat_arzte), ARZTE_CATEGORY_ID));
    categories.add(new MCategory(getString(R.string.cat_apotheken), APOTHEKEN_CATEGORY_ID));
    categories.add(new MCategory(getString(R.string.cat_kranken), KRANKEN_CATEGORY_ID));
    categories.add(new MCategory(getString(R.string.cat_kirch), KIRCH_CATEGORY_ID));
    showMultiCategoryScreen(categories);
    setTitle(R.string.title_arzte);
  }
}
