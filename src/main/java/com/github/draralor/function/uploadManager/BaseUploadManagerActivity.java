/*
 * Shows a three-column grid of uploaded files and a QR code for the upload address, and deletes a
 * file once the user confirms it in a dialog. onCreate runs init, initView and then initContract.
 * The presenter's constructor calls setPresenter on this activity, so mPresenter is set before
 * start() pushes the address through showQRCode and the list through updateFiles. A long press or
 * the menu key on an item reaches showDeleteDialog through the adapter listener. Confirming passes
 * the path to the presenter, and onDestroy stops it.
 */
package com.github.draralor.function.uploadManager;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.github.draralor.function.BaseAudioActivity;
import com.github.jallalia.dialog.Standard2ButtonDialog;

import java.util.List;

import app.util.DensityUtils;
import app.util.QrCodeUtils;

import app.ui.binding.VerticalListBinding;

import com.google.zxing.WriterException;

import app.resources.StringIds;

public class BaseUploadManagerActivity extends BaseAudioActivity implements UploadView {

    private static final int FUNCTION_DELETE = 1;

    private VerticalListBinding mBinding;

    private UploadFileAdapter mUploadAdapter;

    private UploadPresenter mPresenter;

    private Standard2ButtonDialog mStandard2ButtonDialog;

    /**
     * Builds a fresh dialog on each call and replaces mStandard2ButtonDialog. The listener
     * captures filePath, so confirming deletes the path this dialog was opened for.
     */
    private void showDeleteDialog(String filePath) {
        mStandard2ButtonDialog = new Standard2ButtonDialog(this);
        mStandard2ButtonDialog.setPositiveText(getString(StringIds.confirmDelete));
        mStandard2ButtonDialog.setNegativeText(getString(StringIds.cancel));
        mStandard2ButtonDialog.setTitle(getString(StringIds.deleteFileTitle));
        mStandard2ButtonDialog.setPositiveDefaultFocus();
        mStandard2ButtonDialog.setCanceledOnTouchOutside(true);
        mStandard2ButtonDialog.setOnClickListener(
                new Standard2ButtonDialog.TwoButtonListener() {
                    @Override
                    public void onPositive() {
                        // The presenter removes the file through the store, whose listener calls
                        // updateFiles, so the grid refreshes without further work here.
                        mPresenter.deleteFile(filePath);
                        mStandard2ButtonDialog.dismiss();
                    }

                    @Override
                    public void onNegative() {
                        mStandard2ButtonDialog.dismiss();
                    }
                });
        mStandard2ButtonDialog.show();
    }

    @Override
    public void init() {
        super.init();
    }

    @Override
    public void initView() {
        super.initView();
        // The binding must exist before showQRCode or updateFiles touch its views, which is why
        // onCreate calls initContract only after initView.
        mBinding = VerticalListBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());


        mBinding.gridView.setNumColumns(3);
        mBinding.gridView.setColumnWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        // 9dp is converted to pixels so the gaps scale with screen density.
        int spc = (int) DensityUtils.dpToPx(getApplicationContext(), 9.0F);
        mBinding.gridView.setVerticalSpacing(spc);
        mBinding.gridView.setHorizontalSpacing(spc);

        mBinding.gridView.requestFocus();
        mUploadAdapter = new UploadFileAdapter(getApplicationContext());

        mBinding.gridView.setAdapter(mUploadAdapter);
        mUploadAdapter.setOnItemActionListener(
                new UploadFileAdapter.OnItemActionListener() {
                    @Override
                    public void onFileAction(String filePath) {
                        showDeleteDialog(filePath);
                    }
                });
    }

    @Override
    public void initImmersion() {

    }

    public void initContract() {
        // The instance needs no field here because its constructor hands itself to setPresenter.
        // start() may return early and leave the server, the QR code and the list unset.
        new UploadPresenterImpl(this, this).start();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
        initView();
        initContract();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // mPresenter was set by the presenter's constructor during onCreate, and stop() shuts down
        // the file server through the store.
        mPresenter.stop();
    }

    @Override
    public void setPresenter(UploadPresenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void showQRCode(String url) {
        mBinding.titleText.setText(String.format(getString(StringIds.uploadAddressFormat), url));
        Bitmap qrBmp = null;
        try {
            // 1024 is the size passed for the generated code. On WriterException no image is
            // loaded, but the title set above still shows the address as text.
            qrBmp = QrCodeUtils.createQrCode(url, 1024);
            Glide.with(getApplicationContext())
                    .load(qrBmp)
                    .into(mBinding.image);

        } catch (WriterException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void updateFiles(List<String> files) {
        // Store callbacks can come from the cleanup task's pool thread, and adapter changes must
        // run on the main thread. The adapter receives the store's live list itself, not a copy.
        runOnUiThread(
                new Runnable() {
                    @Override
                    public void run() {
                        mUploadAdapter.setFiles(files);
                        mUploadAdapter.notifyDataSetChanged();
                    }
                });
    }
}
