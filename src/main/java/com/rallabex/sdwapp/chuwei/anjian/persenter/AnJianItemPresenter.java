/*
 * Drives the item screen of one document. The constructor loads the document and its rows through
 * the greenDAO session. Scans, quantity edits and deletions then change the in-memory list, the
 * document totals and the database together, and tell the view which row changed. A store must be
 * chosen before a location, and a location before scanning, because locations are looked up within
 * the document's store. Upload posts the document with its rows and marks it uploaded; export
 * writes the rows to a text file off the main thread. Most methods dereference doc, so they rely
 * on the document id having been found.
 */
package com.rallabex.sdwapp.chuwei.anjian.persenter;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;

import com.rallabex.sdwapp.base.MyApp;
import com.rallabex.sdwapp.base.greendao.AnJianDoc;
import com.rallabex.sdwapp.base.greendao.AnJianDocDao;
import com.rallabex.sdwapp.base.greendao.AnJianDocItem;
import com.rallabex.sdwapp.base.greendao.AnJianDocItemDao;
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
import com.rallabex.sdwapp.chuwei.anjian.contract.AnJianItemContract;
import com.rallabex.sdwapp.chuwei.bean.StoreListDialogAdapter;
import com.rallabex.sdwapp.chuwei.net.impl.AnJianUpload;

import java.io.File;
import java.util.Date;
import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class AnJianItemPresenter extends BasePresenter<AnJianItemContract.View> implements AnJianItemContract.Presenter {
	private static final String TAG = "AnJianItemPresenter";
	private DaoSession session;
	private PdtAliasDao pdtAliasDao;
	private AnJianDocDao anJianDocDao;
	private AnJianDocItemDao anJianDocItemDao;

	private StoreLocationDao storeLocationDao;
	private StoreDao storeDao;

	/**
	 * Rows shown by the view. The positions passed to the notify callbacks index into this list,
	 * so it must change in step with them.
	 */
	private List<AnJianDocItem> items;
	private AnJianDoc doc;
	/**
	 * Current target location code. New scanned rows are filed under it, and selectStore resets it
	 * to an empty string.
	 */
	private String storelocation;
	/**
	 * Loading dialog of a running export, cancelled and cleared when the result arrives.
	 */
	private Dialog cdialog;

	/**
	 * When no document has this id, doc and items stay null and the view gets no initial values.
	 * The total quantity is normalised through Utils.toInt with default 0 before display, so later
	 * deltas in setDocTotQty add to a number.
	 */
	public AnJianItemPresenter(AnJianItemContract.View view, long docid) {
		super(view);
		session = MyApp.getInstance().getDaoSession();
		pdtAliasDao = session.getPdtAliasDao();
		anJianDocDao = session.getAnJianDocDao();
		anJianDocItemDao = session.getAnJianDocItemDao();
		storeLocationDao = session.getStoreLocationDao();
		storeDao = session.getStoreDao();
		doc = anJianDocDao.load(docid);
		if (doc != null) {
			storelocation = doc.getStorelocation();
			items = getItems(storelocation);

			view.setStorelocation(storelocation);
			doc.setTotqty(Utils.toInt(doc.getTotqty(), 0));
			view.setTotQty(doc.getTotqty());
			view.setStore(doc.getStorename());
		}
	}

	@Override
	public AnJianDoc getDoc() {
		return doc;
	}

	@Override
	public List<AnJianDocItem> getItems() {
		return items;
	}

	@Override
	public List<AnJianDocItem> getItems(String storelocation) {
		return anJianDocItemDao.queryBuilder().
				where(AnJianDocItemDao.Properties.Doc_id.eq(doc.getId())).
				list();
	}

	@Override
	public void addAliasno(String aliasno) {
		// A blank code reports an error with a null message; the trimmed code is used from here
		// on.
		if (aliasno == null || (aliasno = aliasno.trim()).equals("")) {
			view.aliasAddError(null);
			return;
		}
		// Trimming writes back into the field, so a padded location stays trimmed for later scans.
		if (storelocation == null || (storelocation = storelocation.trim()).equals("")) {
			view.aliasAddError("请输入目标货位");
			return;
		}
		List<PdtAlias> aliases = PortalUtil.getAlias(pdtAliasDao, aliasno);
		if (aliases != null && aliases.size() > 0) {
			String no = aliases.get(0).getNo();
			List<AnJianDocItem> exists = anJianDocItemDao.queryBuilder().
					where(AnJianDocItemDao.Properties.Doc_id.eq(doc.getId())).
					where(AnJianDocItemDao.Properties.Storelocation.eq(storelocation)).
					where(AnJianDocItemDao.Properties.Aliasno.eq(no)).
					list();
			if (exists != null && exists.size() > 0) {
				AnJianDocItem anJianDocItem = exists.get(0);
				anJianDocItem.setQty(anJianDocItem.getQty() + 1);
				int index = items.indexOf(anJianDocItem);
				// A row at index 0 is already on top. Example: a hit at index 3 is removed,
				// reinserted at 0, and the view is told it moved from 3 to 0; position 0 then
				// holds the changed row.
				if (index > 0) {
					items.remove(index);
					items.add(0, anJianDocItem);
					view.notifyItemMoved(index, 0);
				}
				view.notifyItemChanged(0);
			} else {
				AnJianDocItem anJianDocItem = new AnJianDocItem();
				anJianDocItem.setAliasno(no);
				anJianDocItem.setStorelocation(storelocation);
				anJianDocItem.setDoc_id(doc.getId());
				anJianDocItem.setCreatetime(new Date());
				anJianDocItem.setQty(1);

				items.add(0, anJianDocItem);
				view.notifyItemInsert(0);

				doc.setTotcnt(Utils.toInt(doc.getTotcnt(), 0) + 1);

			}
			setDocTotQty(1);
			// saveInTx inserts the new row, which has no key yet, and updates the existing ones.
			anJianDocItemDao.saveInTx(items);
			view.aliasAddSuccess();
		} else {
			view.aliasAddError("条码【" + aliasno + "】不存在！");
		}
	}

	@Override
	public void setStorelocation(String storelocation) {
		// The lookup below filters by the document's store id, so a store id that converts to 0 is
		// treated as no store chosen.
		if (Utils.toInt(doc.getStoreid()) == 0) {
			view.storelocationAddError("请先选择店仓！");
			return;
		}
		// A blank entry is ignored without a message.
		if (storelocation == null || (storelocation = storelocation.trim()).equals("")) {
			return;
		}
		if (storeLocationDao.queryBuilder().
				where(StoreLocationDao.Properties.Actlocation.eq(storelocation)).
				where(StoreLocationDao.Properties.Store_pid.eq(doc.getStoreid())).
				count() == 0) {
			//部门内货位不存在
			view.storelocationAddError("储位不存在！");
			return;
		}
		// Repeats the same filtered query and takes the first match; the count check above
		// guarantees the list is not empty.
		StoreLocation location = storeLocationDao.queryBuilder().
				where(StoreLocationDao.Properties.Actlocation.eq(storelocation)).
				where(StoreLocationDao.Properties.Store_pid.eq(doc.getStoreid())).
				list().get(0);
		String code = location.getCode();
		int storeid = Utils.toInt(location.getStore_pid());

		//判断目标货位是转移仓库
		if (items != null && items.size() > 0 && doc.getStoreid() != null && storeid != doc.getStoreid()) {
			view.storelocationAddError("目标储位不属于转移仓库！");
			return;
		}

		this.storelocation = code;
		view.setStorelocation(code);
		view.storelocationAddSuccess();

		// The document's store id and name are refreshed from the location record, then the
		// document is saved.
		doc.setStorelocation(code);
		doc.setStoreid(storeid);
		doc.setStorename(location.getStore_name());
		anJianDocDao.save(doc);
	}

	private void saveStoreLocation(String finalStorelocation) {
		storelocation = finalStorelocation;
		for (AnJianDocItem item : items) {
			item.setStorelocation(finalStorelocation);
		}
		anJianDocItemDao.updateInTx(items);

		doc.setStorelocation(finalStorelocation);
		anJianDocDao.update(doc);
		view.setStorelocation(finalStorelocation);
		view.storelocationAddSuccess();

	}

	@Override
	public void del(final AnJianDocItem anJianDocItem) {
		final int index = items.indexOf(anJianDocItem);
		// Rows not found in the list are ignored.
		if (index < 0) return;

		view.showMyDialog("删除明细", "是否删除：条码【" + anJianDocItem.getAliasno() + "】", new IBaseView.DialogCallback() {
			@Override
			public void success(DialogInterface dialog, int which) {
				items.remove(index);
				doc.setTotcnt(doc.getTotcnt() - 1);
				setDocTotQty(anJianDocItem.getQty() * -1);
				anJianDocItemDao.delete(anJianDocItem);
				view.notifyItemRemoved(index);
				dialog.dismiss();
			}

			@Override
			public void cancel(DialogInterface dialog, int which) {
				dialog.dismiss();
			}
		});
	}

	@Override
	public void modifyQty(AnJianDocItem anJianDocItem, int qty) {
		int index = items.indexOf(anJianDocItem);
		if (index >= 0) {
			AnJianDocItem anJianDocItem1 = items.get(index);
			setDocTotQty(qty - anJianDocItem1.getQty());
			anJianDocItem1.setQty(qty);
			anJianDocItemDao.save(anJianDocItem1);
			view.notifyItemChanged(index);
		}

	}

	@Override
	public void upload() {
		if (items == null || items.size() == 0) {
			UIUtils.ToastError("请添加明细再上传！");
			return;
		}
		// The view is cast to Context, so the view implementation must be one.
		final Dialog cdialog = UIUtils.createLoadingDialog(((Context) view), "上传。。。");
		cdialog.show();
		AnJianUpload upload = new AnJianUpload(doc, items);
		NetUtils.Send(upload.getURL(), upload.getData())
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new UploadSubscriber(cdialog, new UploadSubscriber.Success() {
					@Override
					public void doit() {
						doc.setStatus(1);
						anJianDocDao.save(doc);
						view.updateSuccess();
					}
				}));
	}

	@Override
	public void expout(final MyAction.Action2<android.view.View> action2) {
		cdialog = UIUtils.createLoadingDialog(((Context) view), "保存。。。");
		cdialog.show();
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
					public void call(String s) {
						cdialog.cancel();
						cdialog = null;
						UIUtils.ToastSuccess(s);
						action2.call();
					}
				});
	}

	@Override
	public void selectStore() {
		//已上传明细不可修改店仓
		if (Utils.toInt(doc.getStatus(), 0) != 0) return;
		//存在明细不允许修改店仓
		if (items != null && items.size() > 0) {
			view.showerrordialog("错误", "存在明细不允许修改店仓，请删除明细再修改！");
			return;
		}
		QueryBuilder<Store> queryBuilder = storeDao.queryBuilder();
		queryBuilder.join(StoreDao.Properties.Pid, StoreLocation.class, StoreLocationDao.Properties.Store_pid);
		queryBuilder.distinct();
		final List<Store> stores = queryBuilder.list();
		UIUtils.showListAlertDialogCustom(
				view.getContext(),
				"选择店仓",
				new StoreListDialogAdapter(stores, view.getContext()),

				// 列表点击事件
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						// 选择的名称和主键Id
						final Store store = stores.get(which);
						// which is the clicked position in the adapter built from the same list,
						// so it indexes stores directly.
						doc.setStoreid(Utils.toInt(store.getPid()));
						doc.setStorename(store.getName());
						doc.setStorelocation("");
						anJianDocDao.save(doc);
						view.setStore(store.getName());
						storelocation = "";
						view.setStorelocation(storelocation);
						dialog.dismiss();
					}
				}
		);
	}

	/**
	 * Builds the export synchronously and returns a user message instead of throwing. The file is
	 * named after the order number, inside the directory from Const.ANJIAN_FILE_PATH. Each row
	 * becomes one line of location, code and quantity joined by spaces, such as "A01 123 5 " with
	 * a trailing space.
	 */
	public String saveFile() {
		String msg = "文件生成成功!";
		if (doc == null) {
			msg = "单据不存在！";
		} else {
			File dir = FileUtils.GetDir(Const.ANJIAN_FILE_PATH);
			File file = FileUtils.GetFile(dir, doc.getOrderno() + ".txt");
			if (!FileUtils.Write(file, items, new FileUtils.LineListener<AnJianDocItem>() {
				@Override
				public String getLine(AnJianDocItem data) {
					return (data.getStorelocation()) + " " +
							(data.getAliasno()) + " " +
							data.getQty() + " ";
				}
			})) {
				msg = "文件生成异常";
			}
		}

		return msg;
	}

	/**
	 * Adds a signed delta to the document total, shows the new total and saves the document at
	 * once. Every row change in this presenter passes through here.
	 */
	private void setDocTotQty(int qty) {
		doc.setTotqty(doc.getTotqty() + qty);
		view.setTotQty(doc.getTotqty());
		anJianDocDao.save(doc);
	}
}
