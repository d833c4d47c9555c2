/*
 * Wires a WorkerFileUploadFragment to its inflated layout. The constructor looks up each required
 * view under the source root and stores typed references in the fragment's fields. Clicks on the
 * save text, the back area and the upload button all go to the fragment's single onViewClicked
 * handler. The three clickable views are also kept in this object's own fields so that unbind can
 * detach their listeners. unbind clears the fragment fields and the listeners, and a second call
 * throws.
 */
package com.valritra.app.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valritra.app.R;

public class WorkerFileUploadFragment_ViewBinding implements Unbinder {
    /**
     * Fragment being bound. unbind sets it to null, which is how a repeated unbind is detected.
     */
    private WorkerFileUploadFragment target;

    /**
     * These three views are kept here only so unbind can remove their listeners; the fragment
     * holds no field for the back area or the upload button.
     */
    private View headerTvSaveView;
    private View headerLlBackView;
    private View workerFileUploadBtView;

    public WorkerFileUploadFragment_ViewBinding(final WorkerFileUploadFragment target, View source) {
        this.target = target;

        View view;
        target.mHeaderTvTitle = Utils.findRequiredViewAsType(source, R.id.header_tv_title, "field 'mHeaderTvTitle'", TextView.class);
        // The save text is both a field and a click source, so it is looked up once as a plain
        // View. That view is then cast for the field and reused for the listener.
        view = Utils.findRequiredView(source, R.id.header_tv_save, "field 'mHeaderTvSave' and method 'onViewClicked'");
        target.mHeaderTvSave = Utils.castView(view, R.id.header_tv_save, "field 'mHeaderTvSave'", TextView.class);
        headerTvSaveView = view;
        // A DebouncingOnClickListener swallows rapid repeat clicks before doClick passes the view
        // to the fragment.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mWorkerFileUploadEdContent = Utils.findRequiredViewAsType(source, R.id.worker_file_upload_ed_content, "field 'mWorkerFileUploadEdContent'", EditText.class);
        target.mWorkerFileUploadEdRemark = Utils.findRequiredViewAsType(source, R.id.worker_file_upload_ed_remark, "field 'mWorkerFileUploadEdRemark'", EditText.class);
        target.mWorkerFileUploadRv = Utils.findRequiredViewAsType(source, R.id.worker_file_upload_rv_file, "field 'mWorkerFileUploadRv'", RecyclerView.class);
        // The back area is bound for clicks only. No fragment field receives it, which is why its
        // description names only the method.
        view = Utils.findRequiredView(source, R.id.header_ll_back, "method 'onViewClicked'");
        headerLlBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.worker_file_upload_bt, "method 'onViewClicked'");
        workerFileUploadBtView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        WorkerFileUploadFragment target = this.target;
        // A null target means unbind already ran, so a second call fails here instead of reaching
        // views whose references were already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mHeaderTvTitle = null;
        target.mHeaderTvSave = null;
        target.mWorkerFileUploadEdContent = null;
        target.mWorkerFileUploadEdRemark = null;
        target.mWorkerFileUploadRv = null;

        // The listeners are removed as well as the references so the views no longer hold the
        // fragment through the anonymous listener classes.
        headerTvSaveView.setOnClickListener(null);
        headerTvSaveView = null;
        headerLlBackView.setOnClickListener(null);
        headerLlBackView = null;
        workerFileUploadBtView.setOnClickListener(null);
        workerFileUploadBtView = null;
    }
}
