/*
 * Loading and sending share the recipients list: onViewCreated starts the request, its reply fills
 * both recipients and the spinner in the same order, and clickSend maps the spinner position back
 * into recipients. Only after name, email and message all pass their checks does clickSend build
 * an ACTION_SENDTO intent with subject and body from string resources.
 */
package eu.evvenix.allianz.ui.fragment.contact;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import butterknife.BindView;
import butterknife.OnClick;

import eu.evvenix.allianz.R;
import eu.evvenix.allianz.model.MContact;
import eu.evvenix.allianz.networking.AllianceAPI;
import eu.evvenix.allianz.ui.BaseFragment;
import eu.evvenix.allianz.utils.Constant;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * Contact form: the recipients come from the server; a valid message is handed to the mail app
 * addressed to the chosen one.
 */
public class ContactFormFragment extends BaseFragment {

    /**
     * Tag under which the screen is placed by switchFragment.
     */
    public static final String TAG = ContactFormFragment.class.getSimpleName();

    @BindView(R.id.spn_recipient)
    Spinner spnRecipient;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_email)
    EditText etEmail;
    @BindView(R.id.et_message)
    EditText etMessage;
    @BindView(R.id.rl_loading)
    RelativeLayout rlLoading;

    /**
     * In the spinner's order.
     */
    List<MContact> recipients = new ArrayList<>();


    @Override
    public int getFragmentLayout() {
        return R.layout.fragment_contact_form;
    }

    public static ContactFormFragment newInstance() {
        ContactFormFragment fragment = new ContactFormFragment();
        return fragment;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setTitle(0);
        // Runs on each view creation, so coming back from the back stack loads the list again.
        getRecipients();
    }

    private void getRecipients() {
        rlLoading.setVisibility(View.VISIBLE);
        // Network work runs on the io scheduler and the reply on the main thread, where views may
        // be touched; the Disposable goes into request so onDestroyView can cancel it.
        request = AllianceAPI.getService().getContactsData(Constant.Config.REQUEST_CONTACT)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<MContact>>() {
                    @Override
                    public void accept(List<MContact> data) throws Exception {
                        rlLoading.setVisibility(View.GONE);
                        // names is built from data in the same order, so spinner position i is
                        // recipients.get(i).
                        recipients = data;
                        List<String> names = new ArrayList<>();
                        for (MContact contact : data) {
                            names.add(contact.getName());
                        }
                        ArrayAdapter<String> adapter = new ArrayAdapter<>(mContext, android.R.layout.simple_spinner_item, names);
                        // The spinner uses simple_spinner_item when closed and the dropdown layout
                        // when open.
                        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                        spnRecipient.setAdapter(adapter);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // A failed load sets no adapter; the spinner then reports position -1, and
                        // clickSend shows the no-recipient toast.
                        throwable.printStackTrace();
                        showToast(R.string.error);
                        rlLoading.setVisibility(View.GONE);
                    }
                });
    }

    /**
     * Marks every field that fails its check and sends only when none does.
     */
    @OnClick(R.id.btn_send)
    public void clickSend() {
        // Trimmed first, so a message of only spaces counts as empty.
        String name = etName.getText().toString().trim();
        String email = etEmail.getText().toString().trim();
        String message = etMessage.getText().toString().trim();

        boolean valid = true;
        // String.matches needs the whole name to match NAME_PATTERN, not just a part of it.
        if (!name.matches(Constant.Pattern.NAME_PATTERN)) {
            etName.setError(getString(R.string.contact_error_name));
            valid = false;
        }
        // An empty email fails here as well.
        if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            etEmail.setError(getString(R.string.contact_error_email));
            valid = false;
        }
        if (TextUtils.isEmpty(message)) {
            etMessage.setError(getString(R.string.contact_error_message));
            valid = false;
        }
        if (!valid) {
            return;
        }

        int position = spnRecipient.getSelectedItemPosition();
        // -1 means nothing is selected, as with an empty list; the upper bound keeps get from
        // throwing if the spinner and the list ever differ in size.
        if (position < 0 || position >= recipients.size()) {
            showToast(R.string.contact_no_recipient);
            return;
        }
        MContact recipient = recipients.get(position);

        // SENDTO with a mailto URI lets only mail apps take the intent; the address is the chosen
        // recipient's email.
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + recipient.getEmail()));
        // contact_subject gets name and email, contact_text also the message, in that order, as
        // format arguments.
        intent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.contact_subject, name, email));
        intent.putExtra(Intent.EXTRA_TEXT, getString(R.string.contact_text, name, email, message));
        startActivity(intent);
    }
}
