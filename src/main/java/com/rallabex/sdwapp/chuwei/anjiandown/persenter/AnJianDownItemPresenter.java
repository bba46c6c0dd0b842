/*
 * Edits one stored document and its item rows: the constructor loads the document by id together
 * with its items, and every later call works on that document and the in-memory list. Scanning a
 * code adds a row or increments one under the current storage location. Deleting a row or editing
 * its quantity adjusts the document's running counters. Each change is written to the database and
 * announced to the view by list position. A store must be chosen before a location, and the store
 * can be changed only while the document is not uploaded and has no items.
 */
package com.rallabex.sdwapp.chuwei.anjiandown.persenter;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;

import com.rallabex.sdwapp.base.MyApp;
import com.rallabex.sdwapp.base.greendao.AnJianDown;
import com.rallabex.sdwapp.base.greendao.AnJianDownDao;
import com.rallabex.sdwapp.base.greendao.AnJianDownItem;
import com.rallabex.sdwapp.base.greendao.AnJianDownItemDao;
import com.rallabex.sdwapp.base.greendao.DaoSession;
import com.rallabex.sdwapp.base.greendao.PdtAlias;
import com.rallabex.sdwapp.base.greendao.PdtAliasDao;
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
import com.rallabex.sdwapp.base.util.PortalUtil;
import com.rallabex.sdwapp.base.util.UIUtils;
import com.rallabex.sdwapp.base.util.Utils;
import com.rallabex.sdwapp.base.util.portal.UploadSubscriber;
import com.rallabex.sdwapp.chuwei.anjiandown.contract.AnJianDownItemContract;
import com.rallabex.sdwapp.chuwei.bean.StoreListDialogAdapter;
import com.rallabex.sdwapp.chuwei.net.impl.AnJianDownUpload;

import java.io.File;
import java.util.Date;
import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class AnJianDownItemPresenter extends BasePresenter<AnJianDownItemContract.View> implements AnJianDownItemContract.Presenter {

    private static final String TAG = "AnJianItemPresenter";
    private DaoSession session = MyApp.getInstance().getDaoSession();
    private PdtAliasDao pdtAliasDao = session.getPdtAliasDao();
    private AnJianDownDao anJianDownDao = session.getAnJianDownDao();
    private AnJianDownItemDao anJianDownItemDao = session.getAnJianDownItemDao();
    private StoreLocationDao storeLocationDao = session.getStoreLocationDao();
    private StoreDao storeDao = session.getStoreDao();
    private String storelocation;
    private AnJianDown doc;
    private List<AnJianDownItem> items;
    private Dialog cdialog;

    public AnJianDownItemPresenter(AnJianDownItemContract.View v, long id) {
        super(v);
        // When no document has this id, nothing else is set up: items stays null and the view is
        // not touched.
        doc = anJianDownDao.load(id);
        if (doc != null) {
            storelocation = doc.getStorelocation();
            items = getItems(storelocation);
            v.setStorelocation(storelocation);
            // Normalises the total through Utils.toInt with default 0 before setDocTotQty starts
            // adding deltas to it.
            doc.setTotqty(Utils.toInt(doc.getTotqty(), 0));
            v.setTotQty(doc.getTotqty());
            v.setStore(doc.getStorename());
        }
    }

    @Override
    public AnJianDown getDoc() {
        return doc;
    }

    @Override
    public List<AnJianDownItem> getItems() {
        return items;
    }

    @Override
    public List<AnJianDownItem> getItems(String storelocation) {
        return anJianDownItemDao
                .queryBuilder()
                .where(AnJianDownItemDao.Properties.Doc_id.eq(doc.getId()))
                .list();
    }

    @Override
    public void addAliasno(String aliasno) {
        // Trims the input in place; null or blank input reports an error with a null message and
        // changes nothing.
        if (aliasno != null && !(aliasno = aliasno.trim()).equals("")) {
            if (storelocation == null || (storelocation = storelocation.trim()).equals("")) {
                view.aliasAddError("请输入移出货位");
                return;
            }
            // Only the first alias match is used, and the row stores that match's product number,
            // not the scanned text.
            List<PdtAlias> aliases = PortalUtil.getAlias(pdtAliasDao, aliasno);
            if (aliases != null && aliases.size() > 0) {
                String no = aliases.get(0).getNo();
                // A row counts as the same entry only when document, location and stored number
                // all match, so one number under two locations gives two rows.
                List<AnJianDownItem> exists = anJianDownItemDao
                        .queryBuilder()
                        .where(AnJianDownItemDao.Properties.Doc_id.eq(doc.getId()))
                        .where(AnJianDownItemDao.Properties.Storelocation.eq(storelocation))
                        .where(AnJianDownItemDao.Properties.Aliasno.eq(no))
                        .list();
                if (exists != null && exists.size() > 0) {
                    AnJianDownItem item = exists.get(0);
                    item.setQty(item.getQty() + 1);
                    int index = items.indexOf(item);
                    // An existing row further down is moved to the top so the latest scanned row
                    // shows first; for example, a row found at 3 is removed, reinserted at 0 and
                    // reported as moved from 3 to 0.
                    if (index > 0) {
                        items.remove(index);
                        items.add(0, item);
                        view.notifyItemMoved(index, 0);
                    }
                    view.notifyItemChanged(0);
                } else {
                    AnJianDownItem item = new AnJianDownItem();
                    item.setAliasno(no);
                    item.setStorelocation(storelocation);
                    item.setDoc_id(doc.getId());
                    item.setCreatetime(new Date());
                    item.setQty(1);
                    items.add(0, item);
                    view.notifyItemInsert(0);

                    // The row count grows only for new rows, while the quantity total below grows
                    // by one on every scan.
                    doc.setTotcnt(Utils.toInt(doc.getTotcnt(), 0) + 1);
                }
                setDocTotQty(1);
                // Saves the whole list in one transaction; greenDAO inserts rows without a key and
                // assigns one, so later del and modifyQty can reach the new row in the database.
                anJianDownItemDao.saveInTx(items);
                view.aliasAddSuccess();
            } else {
                view.aliasAddError("条码【" + aliasno + "】不存在！");
            }
        } else {
            view.aliasAddError(null);
        }
    }

    @Override
    public void setStorelocation(String storelocation) {
        // Locations are looked up within the document's store, so with store id 0 there is nothing
        // to search.
        if (Utils.toInt(doc.getStoreid()) == 0) {
            view.storelocationAddError("请先选择店仓！");
            return;
        }
        if (storelocation != null && !(storelocation = storelocation.trim()).equals("")) {
            // The count check runs before list().get(0) on the same query, so the lookup below has
            // a row to take.
            if (storeLocationDao
                    .queryBuilder()
                    .where(StoreLocationDao.Properties.Actlocation.eq(storelocation))
                    .where(StoreLocationDao.Properties.Store_pid.eq(doc.getStoreid()))
                    .count() == 0) {
                view.storelocationAddError("储位不存在！");
                return;
            }
            StoreLocation location = storeLocationDao
                    .queryBuilder()
                    .where(StoreLocationDao.Properties.Actlocation.eq(storelocation))
                    .where(StoreLocationDao.Properties.Store_pid.eq(doc.getStoreid()))
                    .list().get(0);
            // The document and the view get the location's code rather than the typed text.
            String code = location.getCode();
            int storeid = Utils.toInt(location.getStore_pid());
            // The location is accepted when there are no items yet, when the document has no
            // store, or when the location's store equals the document's; otherwise an error is
            // reported and nothing is saved.
            if (items == null || items.size() <= 0 || doc.getStoreid() == null || storeid == doc.getStoreid()) {
                this.storelocation = code;
                view.setStorelocation(code);
                view.storelocationAddSuccess();

                doc.setStorelocation(code);
                doc.setStoreid(storeid);
                doc.setStorename(location.getStore_name());
                anJianDownDao.save(doc);
            } else {
                view.storelocationAddError("目标储位不属于转移仓库！");
                return;
            }
        }
    }

    private void saveStoreLocation(String finalStorelocation) {
        this.storelocation = finalStorelocation;
        for (AnJianDownItem item : items) {
            item.setStorelocation(finalStorelocation);
        }
        anJianDownItemDao.updateInTx(items);
        doc.setStorelocation(finalStorelocation);
        anJianDownDao.update(doc);
        view.setStorelocation(finalStorelocation);
        view.storelocationAddSuccess();
    }

    @Override
    public void del(final AnJianDownItem item) {
        final int index = items.indexOf(item);
        if (index >= 0) {
            // Nothing is removed until the user confirms, and the row removed is the index taken
            // before the dialog opened.
            view.showMyDialog("删除明细", "是否删除：条码【" + item.getAliasno() + "】", new IBaseView.DialogCallback() {
                @Override
                public void success(DialogInterface dialog, int w) {
                    items.remove(index);
                    // Counters are adjusted as the row goes: deleting a row of quantity 3 from a
                    // total of 10 leaves 7, and the row count drops by one.
                    doc.setTotcnt(doc.getTotcnt() - 1);
                    setDocTotQty(item.getQty() * -1);
                    anJianDownItemDao.delete(item);
                    view.notifyItemRemoved(index);
                    dialog.dismiss();
                }

                @Override
                public void cancel(DialogInterface dialog, int w) {
                    dialog.dismiss();
                }
            });
        }
    }

    @Override
    public void modifyQty(AnJianDownItem item, int qty) {
        int index = items.indexOf(item);
        if (index >= 0) {
            // The delta must be taken before setQty overwrites the old value: changing 2 to 5 on a
            // total of 10 adds 3, giving 13.
            setDocTotQty(qty - item.getQty());
            item.setQty(qty);
            anJianDownItemDao.update(item);
            view.notifyItemChanged(index);
        }
    }

    @Override
    public void upload() {
        if (items == null || items.size() == 0) {
            UIUtils.ToastError("请添加明细再上传！");
            return;
        }
        // Casting view to Context means the view must be an activity or another Context.
        final Dialog cdialog = UIUtils.createLoadingDialog((Context) view, "上传。。。");
        cdialog.show();
        final AnJianDownUpload upload = new AnJianDownUpload(doc, items);
        // The request runs on the io scheduler and its result arrives on the main thread;
        // UploadSubscriber is given the dialog and the block to run on success.
        NetUtils.Send(upload.getURL(), upload.getData())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new UploadSubscriber(cdialog, new UploadSubscriber.Success() {
                    @Override
                    public void doit() {
                        // Status 1 stops selectStore from changing the store afterwards, since
                        // selectStore acts only at status 0.
                        doc.setStatus(1);
                        anJianDownDao.save(doc);
                        view.updateSuccess();
                    }
                }));
    }

    @Override
    public void expout(final MyAction.Action2<android.view.View> action) {
        // Kept in a field rather than a local, so the main-thread callback can cancel it and clear
        // the reference.
        cdialog = UIUtils.createLoadingDialog((Context) view, "保存。。。");
        cdialog.show();
        Observable.create(new Observable.OnSubscribe<String>() {
            @Override
            public void call(Subscriber<? super String> subscriber) {
                // saveFile runs on the io thread and returns a message for both success and
                // failure, so the dialog closes and a toast shows in either case.
                subscriber.onNext(saveFile());
                subscriber.onCompleted();
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<String>() {
                    @Override
                    public void call(String s) {
                        cdialog.cancel();
                        cdialog = null;
                        UIUtils.ToastSuccess(s);
                        action.call();
                    }
                });
    }

    @Override
    public void selectStore() {
        // A missing status counts as 0; any other status makes the call do nothing, with no
        // message.
        if (Utils.toInt(doc.getStatus(), 0) == 0) {
            if (items == null || items.size() <= 0) {
                QueryBuilder<Store> queryBuilder = storeDao.queryBuilder();
                // Joining on locations and taking distinct rows lists only stores that have at
                // least one storage location, each store once.
                queryBuilder.join(StoreDao.Properties.Pid, StoreLocation.class, StoreLocationDao.Properties.Store_pid);
                queryBuilder.distinct();
                final List<Store> stores = queryBuilder.list();
                UIUtils.showListAlertDialogCustom(view.getContext(), "选择店仓", new StoreListDialogAdapter(stores, view.getContext()), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Store store = stores.get(which);
                        // Switching store clears the location in the document, the presenter and
                        // the view, because locations are looked up per store.
                        doc.setStoreid(Utils.toInt(store.getPid()));
                        doc.setStorename(store.getName());
                        doc.setStorelocation("");
                        anJianDownDao.save(doc);
                        view.setStore(store.getName());

                        storelocation = "";
                        view.setStorelocation(storelocation);

                        dialog.dismiss();
                    }
                });
            } else {
                view.showerrordialog("错误", "存在明细不允许修改店仓，请删除明细再修改！");
            }
        }
    }

    public String saveFile() {
        String msg = "文件生成成功!";
        if (doc == null) {
            msg = "单据不存在！";
        } else {
            File dir = FileUtils.GetDir(Const.ANJIANDOWN_FILE_PATH);
            File file = FileUtils.GetFile(dir, doc.getOrderno() + ".txt");
            if (!FileUtils.Write(file, items, new FileUtils.LineListener<AnJianDownItem>() {
                @Override
                public String getLine(AnJianDownItem data) {
                    // Writes one line per row: location, number and quantity, each followed by a
                    // space; for example, A01, 6901 and 2 give "A01 6901 2 ".
                    return data.getStorelocation() + " " + data.getAliasno() + " " + data.getQty() + " ";
                }
            })) msg = "文件生成异常";
        }
        return msg;
    }

    /**
     * Takes a signed delta, not a new total, and saves the document on every call so the total
     * persists with each change.
     */
    private void setDocTotQty(int qty) {
        doc.setTotqty(doc.getTotqty() + qty);
        view.setTotQty(doc.getTotqty());
        anJianDownDao.save(doc);
    }
}
