/*
 * Manages one box-scan document. It loads the document by id and keeps its rows in a list that the
 * view's adapter indexes into, so changes to that list go out as view notifications and as
 * greenDAO saves. A scanned box code either raises the quantity of a matching row or, once a
 * remote box lookup succeeds, inserts a new row at the top. Deletes and quantity edits adjust the
 * running total through setDocTotQty. A store must be chosen before a target location. Upload
 * marks the document status 1, and export writes the rows to a text file off the main thread.
 */
package com.rallabex.sdwapp.chuwei.anxiang.persenter;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;

import com.rallabex.sdwapp.base.MyApp;
import com.rallabex.sdwapp.base.greendao.AnXiangDoc;
import com.rallabex.sdwapp.base.greendao.AnXiangDocDao;
import com.rallabex.sdwapp.base.greendao.AnXiangDocItem;
import com.rallabex.sdwapp.base.greendao.AnXiangDocItemDao;
import com.rallabex.sdwapp.base.greendao.DaoSession;
import com.rallabex.sdwapp.base.greendao.Store;
import com.rallabex.sdwapp.base.greendao.StoreDao;
import com.rallabex.sdwapp.base.greendao.StoreLocation;
import com.rallabex.sdwapp.base.greendao.StoreLocationDao;
import com.rallabex.sdwapp.base.mvp.BasePresenter;
import com.rallabex.sdwapp.base.mvp.IBaseView;
import com.rallabex.sdwapp.base.mvp.MyAction;
import com.rallabex.sdwapp.base.util.Const;
import com.rallabex.sdwapp.base.util.FileUtils;
import com.rallabex.sdwapp.base.util.NetUtils;
import com.rallabex.sdwapp.base.util.UIUtils;
import com.rallabex.sdwapp.base.util.Utils;
import com.rallabex.sdwapp.base.util.portal.UploadSubscriber;
import com.rallabex.sdwapp.chuwei.anxiang.contract.AnXiangItemContract;
import com.rallabex.sdwapp.chuwei.bean.StoreListDialogAdapter;
import com.rallabex.sdwapp.chuwei.net.impl.AnXiangUpload;
import com.rallabex.sdwapp.chuwei.net.impl.QueryBoxno;

import java.io.File;
import java.util.Date;
import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class AnXiangItemPresenter extends BasePresenter<AnXiangItemContract.View> implements AnXiangItemContract.Presenter {

    /**
     * The DAOs come from the app-wide session and are fetched when the fields initialise, before
     * the constructor body runs.
     */
    private DaoSession session = MyApp.getInstance().getDaoSession();
    private AnXiangDocDao anXiangDocDao = session.getAnXiangDocDao();
    private AnXiangDocItemDao anXiangDocItemDao = session.getAnXiangDocItemDao();
    private StoreLocationDao storeLocationDao = session.getStoreLocationDao();
    private StoreDao storeDao = session.getStoreDao();
    /**
     * Null when the id matches no row, in which case the constructor leaves storelocation and
     * items unset.
     */
    private AnXiangDoc doc;

    /**
     * The current target location code. It is taken from the document, replaced by
     * setStorelocation and cleared by selectStore.
     */
    private String storelocation;
    /**
     * The view's notify calls pass positions in this same list, so each insert, move or removal
     * here must be matched by the corresponding notification.
     */
    private List<AnXiangDocItem> items;

    public AnXiangItemPresenter(AnXiangItemContract.View view, long docid) {
        super(view);
        this.doc = anXiangDocDao.load(docid);
        if (this.doc != null) {
            this.storelocation = this.doc.getStorelocation();
            this.items = getItems(this.storelocation);
            view.setStorelocation(storelocation);
            // Replaces a missing total with the fallback 0 before it is shown, so later
            // setDocTotQty arithmetic starts from a number.
            this.doc.setTotqty(Utils.toInt(this.doc.getTotqty(), 0));
            view.setTotQty(this.doc.getTotqty());
            view.setStore(this.doc.getStorename());
        }
    }

    @Override
    public AnXiangDoc getDoc() {
        return this.doc;
    }

    @Override
    public List<AnXiangDocItem> getItems() {
        return this.items;
    }

    @Override
    public List<AnXiangDocItem> getItems(String storelocation) {
        // Loads every row whose Doc_id matches the current document.
        return anXiangDocItemDao.queryBuilder().where(AnXiangDocItemDao.Properties.Doc_id.eq(doc.getId())).list();
    }

    @Override
    public void addAliasno(String aliasno) {
        // Trims and upper-cases the scan, so " ab12 " becomes "AB12". Null or blank input falls to
        // the else branch, which reports an error with a null message.
        if (aliasno != null && !(aliasno = aliasno.trim().toUpperCase()).equals("")) {
            // A location is required because rows are matched by document, location and box code
            // together.
            if (this.storelocation == null || (this.storelocation = this.storelocation.trim()).equals("")) {
                view.aliasAddError("请输入目标货位");
                return;
            }

            // Scanning the same box twice at one location finds this row and counts it up instead
            // of adding a duplicate.
            List<AnXiangDocItem> exists = anXiangDocItemDao.queryBuilder()
                    .where(AnXiangDocItemDao.Properties.Doc_id.eq(doc.getId()))
                    .where(AnXiangDocItemDao.Properties.Storelocation.eq(this.storelocation))
                    .where(AnXiangDocItemDao.Properties.Boxno.eq(aliasno)).list();
            if (exists != null && exists.size() > 0) {
                AnXiangDocItem anXiangDocItem = exists.get(0);
                anXiangDocItem.setQty(anXiangDocItem.getQty() + 1);
                int index = items.indexOf(anXiangDocItem);
                // Moves the bumped row to the top so the latest scan is visible. A row already at
                // index 0 needs only the change notification below.
                if (index > 0) {
                    items.remove(index);
                    items.add(0, anXiangDocItem);
                    view.notifyItemMoved(index, 0);
                }
                view.notifyItemChanged(0);
                setDocTotQty(1);
                // Saves the whole list in one transaction, not just the changed row.
                anXiangDocItemDao.saveInTx(items);
                view.aliasAddSuccess();
            } else {
                // Unknown box codes are checked remotely first. Both callbacks dismiss the loading
                // dialog.
                Dialog cdialog = UIUtils.createLoadingDialog((Context) view,"查询箱码");
                cdialog.show();
                // aliasno was reassigned above, so the anonymous callback needs this unmodified
                // copy.
                String finalAliasno = aliasno;
                new QueryBoxno(aliasno).run(new QueryBoxno.Callback() {
                    @Override
                    public void success() {
                        cdialog.dismiss();
                        AnXiangDocItem anXiangDocItem = new AnXiangDocItem();
                        anXiangDocItem.setBoxno(finalAliasno);
                        // Reads the field when the callback fires, so the row takes whatever
                        // location is current at that moment.
                        anXiangDocItem.setStorelocation(storelocation);
                        anXiangDocItem.setDoc_id(doc.getId());
                        anXiangDocItem.setCreatetime(new Date());
                        anXiangDocItem.setQty(1);
                        items.add(0, anXiangDocItem);
                        view.notifyItemInsert(0);
                        // totcnt counts rows and totqty counts scanned units, so only a new row
                        // raises totcnt, while every scan adds 1 to totqty.
                        doc.setTotcnt(Utils.toInt(doc.getTotcnt(), 0) + 1);
                        setDocTotQty(1);
                        anXiangDocItemDao.saveInTx(items);
                        view.aliasAddSuccess();
                    }

                    @Override
                    public void fail(String msg) {
                        cdialog.dismiss();
                        view.aliasAddError(msg);
                    }
                });
            }
        } else {
            this.view.aliasAddError(null);
        }
    }

    @Override
    public void setStorelocation(String storelocation) {

        // Locations are looked up within the chosen store, so a store id of 0 stops here.
        if (Utils.toInt(doc.getStoreid()) == 0) {
            this.view.storelocationAddError("请先选择店仓！");
            return;
        }

        if (storelocation != null && !(storelocation = storelocation.trim()).equals("")) {
            // Matches the typed text against actlocation within the document's store. It is the
            // row's code, not the typed text, that gets stored.
            if (storeLocationDao.queryBuilder().where(StoreLocationDao.Properties.Actlocation.eq(storelocation))
                    .where(StoreLocationDao.Properties.Store_pid.eq(doc.getStoreid())).count() == 0) {
                view.storelocationAddError("储位不存在！");
                return;
            }
            // Repeats the same filter and takes the first match. get(0) is reached only after the
            // count confirmed a row exists.
            final StoreLocation storeLocation = storeLocationDao.queryBuilder().where(StoreLocationDao.Properties.Actlocation.eq(storelocation))
                    .where(StoreLocationDao.Properties.Store_pid.eq(doc.getStoreid())).list().get(0);
            final String code = storeLocation.getCode();
            int storeid = Utils.toInt(storeLocation.getStore_pid());

            if (this.items != null && this.items.size() > 0) {
                // When rows already exist, the location's store must equal the document's store.
                if (this.doc.getStoreid() != null && storeid != this.doc.getStoreid()) {
                    view.storelocationAddError("目标储位不属于转移仓库！");
                    return;
                }
            }

            // The code is written to the field, the view and the document. Store id and name are
            // also re-saved from the location row.
            this.storelocation = code;
            this.view.setStorelocation(code);
            this.view.storelocationAddSuccess();
            doc.setStorelocation(code);
            doc.setStoreid(storeid);
            doc.setStorename(storeLocation.getStore_name());
            anXiangDocDao.save(doc);
        }

    }

    /**
     * Sets the location on every row and on the document, then updates both tables and refreshes
     * the view.
     */
    private void saveStoreLocation(String finalStorelocation) {
        this.storelocation = finalStorelocation;
        for (AnXiangDocItem item : this.items) {
            item.setStorelocation(finalStorelocation);
        }
        anXiangDocItemDao.updateInTx(this.items);
        doc.setStorelocation(finalStorelocation);
        anXiangDocDao.update(this.doc);
        this.view.setStorelocation(finalStorelocation);
        this.view.storelocationAddSuccess();
    }

    @Override
    public void del(final AnXiangDocItem anXiangDocItem) {
        // The index is captured before the dialog opens and reused on confirm, so the list must
        // not change while the dialog is open.
        final int index = items.indexOf(anXiangDocItem);
        if (index >= 0) {
            this.view.showMyDialog("删除明细", "是否删除：箱号【" + anXiangDocItem.getBoxno() + "】", new IBaseView.DialogCallback() {
                @Override
                public void success(DialogInterface dialog, int which) {
                    items.remove(index);
                    doc.setTotcnt(doc.getTotcnt() - 1);
                    // Subtracts the row's whole quantity, so deleting a row with qty 3 lowers
                    // totqty by 3 and totcnt by 1.
                    setDocTotQty(anXiangDocItem.getQty() * -1);
                    anXiangDocItemDao.delete(anXiangDocItem);
                    view.notifyItemRemoved(index);
                    dialog.dismiss();
                }

                @Override
                public void cancel(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
        }
    }

    @Override
    public void modifyQty(AnXiangDocItem anXiangDocItem, int qty) {
        int index = items.indexOf(anXiangDocItem);
        if (index >= 0) {
            // Applies the difference before overwriting: changing qty from 2 to 5 adds 3 to the
            // total.
            setDocTotQty(qty - anXiangDocItem.getQty());
            anXiangDocItem.setQty(qty);
            anXiangDocItemDao.update(anXiangDocItem);
            view.notifyItemChanged(index);
        }
    }

    @Override
    public void upload() {
        if (items == null || items.size() == 0) {
            UIUtils.ToastError("请添加明细再上传！");
        } else {
            Dialog cdialog = UIUtils.createLoadingDialog((Context) view, "上传。。。");
            cdialog.show();
            AnXiangUpload upload = new AnXiangUpload(doc, items);
            // The request is sent on an IO thread and the reply is handled on the main thread. On
            // success, status becomes 1, which stops selectStore from offering a store change.
            NetUtils.Send(upload.getURL(), upload.getData())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new UploadSubscriber(cdialog, new UploadSubscriber.Success() {
                        @Override
                        public void doit() {
                            doc.setStatus(1);
                            anXiangDocDao.save(doc);
                            view.updateSuccess();
                        }
                    }));
        }
    }

    @Override
    public void expout(final MyAction.Action2<android.view.View> action2) {
        final Dialog cdialog = UIUtils.createLoadingDialog((Context) this.view, "保存。。。");
        cdialog.show();

        // saveFile runs on an IO thread. Its message is toasted on the main thread before the
        // caller's action runs.
        Observable.create(new Observable.OnSubscribe<String>() {
            @Override
            public void call(Subscriber<? super String> subscriber) {
                subscriber.onNext(saveFile());
                subscriber.onCompleted();
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<String>() {
                    @Override
                    public void call(String msg) {
                        cdialog.dismiss();
                        UIUtils.ToastSuccess(msg);
                        action2.call();
                    }
                });
    }


    @Override
    public void selectStore() {
        // Store changes are allowed only while status is 0 and the list is empty, since existing
        // rows carry locations from the current store.
        if (Utils.toInt(doc.getStatus(), 0) == 0) {
            if(items != null && items.size()>0){
                this.view.showerrordialog("错误","存在明细不允许修改店仓，请删除明细再修改！");
                return;
            }

            QueryBuilder<Store> queryBuilder = storeDao.queryBuilder();
            // The join plus distinct lists only stores that have at least one location, each store
            // once.
            queryBuilder.join(StoreDao.Properties.Pid, StoreLocation.class, StoreLocationDao.Properties.Store_pid);
            queryBuilder.distinct();
            final List<Store> stores = queryBuilder.list();

            UIUtils.showListAlertDialogCustom(view.getContext(), "选择店仓", new StoreListDialogAdapter(stores, view.getContext()), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    Store store = stores.get(which);
                    doc.setStoreid(Utils.toInt(store.getPid()));
                    doc.setStorename(store.getName());
                    // Clearing the location forces a new one to be chosen within the new store.
                    doc.setStorelocation("");
                    anXiangDocDao.save(doc);
                    view.setStore(store.getName());

                    storelocation = "";
                    view.setStorelocation(storelocation);
                    dialog.dismiss();
                }
            });
        }
    }

    /**
     * Writes one line per row to a file named after the order number with a .txt extension, and
     * returns the message shown to the user. A missing document yields an error message instead.
     */
    public String saveFile() {
        String msg = "文件生成成功!";
        if (doc == null) {
            msg = "单据不存在！";
        } else {
            File dir = FileUtils.GetDir(Const.ANXIANG_FILE_PATH);
            File file = FileUtils.GetFile(dir, doc.getOrderno() + ".txt");
            if (!FileUtils.Write(file, items, new FileUtils.LineListener<AnXiangDocItem>() {
                @Override
                public String getLine(AnXiangDocItem data) {
                    // For example, location A01, box X9 and qty 2 give "A01 X9 2 ", with a
                    // trailing space.
                    return data.getStorelocation() + " " + data.getBoxno() + " " + data.getQty() + " ";
                }
            })) {
                msg = "文件生成异常";
            }
        }
        return msg;
    }

    /**
     * Adds a signed delta to the total, refreshes the view and saves the document. Callers pass +1
     * per scan, minus the row quantity on delete, or the difference on an edit.
     */
    private void setDocTotQty(int qty) {
        doc.setTotqty(doc.getTotqty() + qty);
        this.view.setTotQty(doc.getTotqty());
        anXiangDocDao.save(doc);
    }
}
