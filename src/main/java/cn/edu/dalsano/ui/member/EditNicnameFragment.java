/*
 * Edits a single text value and returns it as a fragment result. launch puts a title and the
 * current value in the arguments and starts this fragment for the given request code. The field
 * starts with that value. OK trims the text, returns it under TAG_VALUE with RESULT_OK and pops.
 * The top bar's Cancel button only pops, leaving the RESULT_CANCELED set during setup. The caller
 * reads the returned text with getValue.
 */
package cn.edu.dalsano.ui.member;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import cn.edu.dalsano.R;
import cn.edu.dalsano.ui.common.BaseFragment;

import com.qmuiteam.qmui.util.QMUIViewHelper;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import top.garvovio.ui.BasicFragment;

public class EditNicnameFragment extends BaseFragment {
    /**
     * The same key carries the old value in the arguments and the edited value in the result
     * intent, which getValue reads.
     */
    private static final String TAG_VALUE = "TAG_VALUE";
    private static final String TAG_TITLE = "TAG_TITLE";
    private EditText editName;
    private ImageView btnClear;
    private Button btnOK;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_edit_nickname;
    }


    public static void launch(BasicFragment fragment, int requestCode, String title, String oldValue) {
        EditNicnameFragment fctx = new EditNicnameFragment();
        Bundle bundle = new Bundle();
        bundle.putString(TAG_TITLE, title);
        bundle.putString(TAG_VALUE, oldValue);
        fctx.setArguments(bundle);
        fragment.startFragmentForResult(fctx, requestCode);
    }

    public static String getValue(Intent intent) {
        // Expects the intent delivered with a RESULT_OK result.
        return intent.getStringExtra(TAG_VALUE);
    }

    @Override
    public void initListeners() {

        View view = getView();
        initView(view);
    }

    private void initView(View view) {
        // The default result is set before any button exists, so leaving by back or Cancel reports
        // RESULT_CANCELED; only OK replaces it.
        setFragmentResult(RESULT_CANCELED, null);
        initViews(view);
        initTitleBar(view);
    }

    private void initViews(View parentView) {
        editName = parentView.findViewById(R.id.editName);
        btnClear = parentView.findViewById(R.id.btnClear);
        btnOK = parentView.findViewById(R.id.btnOK);
        editName.setText(getArguments().getString(TAG_VALUE));
        btnClear.setOnClickListener((v) -> {
            editName.setText("");
        });
        btnOK.setOnClickListener((v) -> {
            // The text is trimmed, so "  abc " returns "abc", and a blank field returns an empty
            // string rather than being rejected.
            String text = editName.getText().toString().trim();
            Intent intent = new Intent();
            intent.putExtra(TAG_VALUE, text);
            // The result is set before popBackStack, so it is in place when the fragment leaves.
            setFragmentResult(RESULT_OK, intent);
            popBackStack();
        });
    }

    private void initTitleBar(View view) {
        QMUITopBarLayout titleBar = view.findViewById(R.id.titleBar);
        titleBar.setTitle(getArguments().getString(TAG_TITLE));
        // generateViewId gives the button a fresh id. Cancel pops without changing the result.
        titleBar.addLeftTextButton("取消", QMUIViewHelper.generateViewId()).setOnClickListener((v) -> {
            popBackStack();
        });
        titleBar.setBackgroundResource(R.color.main_color);
    }
}
