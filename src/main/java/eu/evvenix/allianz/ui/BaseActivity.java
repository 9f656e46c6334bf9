/*
 * Shared activity base that inflates the subclass layout and binds its views with ButterKnife.
 * When the layout has a toolbar, it becomes the action bar with a primary-colored back arrow and
 * no default title. Titles are shown in a custom toolbar text view, and an empty title swaps that
 * view for the logo image.
 */
package eu.evvenix.allianz.ui;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import eu.evvenix.allianz.R;

public abstract class BaseActivity extends AppCompatActivity {

    public static final String TAG = BaseActivity.class.getSimpleName();
    public Context mContext;

    /**
     * The three bound views are nullable, so layouts without a toolbar, logo or title view still
     * bind.
     */
    @Nullable
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @Nullable
    @BindView(R.id.iv_logo)
    ImageView ivLogo;

    @Nullable
    @BindView(R.id.toolbar_title)
    TextView tvToolbarTitle;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before binding, since ButterKnife looks up the views in it.
        setContentView(getLayoutResource());
        ButterKnife.bind(this);
        mContext = this;
        if (toolbar != null) {
            setSupportActionBar(toolbar);
            // The built-in title is hidden because setTitle drives the custom title view instead.
            getSupportActionBar().setDisplayShowTitleEnabled(false);

            // The back arrow drawable is tinted with SRC_ATOP so that it takes the primary color.
            Drawable upArrow = ContextCompat.getDrawable(mContext, R.drawable.abc_ic_ab_back_material);
            upArrow.setColorFilter(ContextCompat.getColor(mContext, R.color.colorPrimary), PorterDuff.Mode.SRC_ATOP);
            getSupportActionBar().setHomeAsUpIndicator(upArrow);
        }
    }

    public abstract int getLayoutResource();

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String permissions[],
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

    }

    @Override
    public void setTitle(CharSequence title) {
        // An empty or null title shows the logo and hides the text view. Any other text replaces
        // the logo, but only when the title view exists.
        if (TextUtils.isEmpty(title)) {
            ivLogo.setVisibility(View.VISIBLE);
            tvToolbarTitle.setVisibility(View.GONE);
        } else if (tvToolbarTitle != null) {
            ivLogo.setVisibility(View.GONE);
            tvToolbarTitle.setVisibility(View.VISIBLE);
            tvToolbarTitle.setText(title);
        }
    }

    @Override
    public void setTitle(int title) {
        // A resource ID of 0 counts as no title and shows the logo, mirroring the CharSequence
        // overload.
        if (title == 0) {
            ivLogo.setVisibility(View.VISIBLE);
            tvToolbarTitle.setVisibility(View.GONE);
        } else if (tvToolbarTitle != null) {
            ivLogo.setVisibility(View.GONE);
            tvToolbarTitle.setVisibility(View.VISIBLE);
            tvToolbarTitle.setText(title);
        }
    }
}
