/*
 * Reads a text asset named in its arguments into a String, parses it as HTML and shows the result
 * in one TextView. newInstance stores the name under the "asset_name" key. onViewCreated reads it
 * back once the view is bound, and readAsset does the loading.
 */
package eu.evvenix.allianz.ui.fragment.tourist.road;

import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import eu.evvenix.allianz.R;
import eu.evvenix.allianz.ui.BaseFragment;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * One hiking road page: shows the HTML file from the assets named in the arguments.
 */
public class TextPageFragment extends BaseFragment {

    public static final String TAG = TextPageFragment.class.getSimpleName();

    @BindView(R.id.tv_content)
    TextView tvContent;

    @Override
    public int getFragmentLayout() {
        return R.layout.fragment_text_page;
    }

    public static TextPageFragment newInstance(String assetName) {
        TextPageFragment fragment = new TextPageFragment();
        Bundle args = new Bundle();
        args.putString("asset_name", assetName);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        String text;
        try {
            // If reading fails, the error is logged and shown as a toast, and the text view keeps
            // whatever text the layout gives it.
            text = readAsset(getArguments().getString("asset_name"));
        } catch (IOException e) {
            e.printStackTrace();
            showToast(R.string.error);
            return;
        }
        // From API 24 the fromHtml overload that takes a mode is used, and compact mode separates
        // block elements with single line breaks; older versions only have the one-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            tvContent.setText(Html.fromHtml(text, Html.FROM_HTML_MODE_COMPACT));
        } else {
            tvContent.setText(Html.fromHtml(text));
        }
    }

    private String readAsset(String assetName) throws IOException {
        InputStream in = mContext.getAssets().open(assetName);
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            // Copies in chunks of up to 4096 bytes until read returns -1 at end of stream, then
            // decodes the whole buffer as UTF-8 at once, so a multi-byte character split across
            // two chunks still decodes correctly.
            byte[] buffer = new byte[4096];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
            return out.toString("UTF-8");
        } finally {
            in.close();
        }
    }
}
