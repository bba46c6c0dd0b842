/*
 * Edits one locally stored sale document and its lines, then uploads them. Scanned codes become
 * lines or add one to an existing line's quantity, and a new line's price comes from a remote
 * query. After each change the per-type totals on the document are recomputed. The items list is
 * kept in the same order as the view's rows, newest first, because every notify call passes a
 * position in it. The document must have a destination store and an employee before any code can
 * be scanned.
 */
package com.rallabex.sdwapp.sale.persenter;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;

import com.rallabex.sdwapp.base.MyApp;
import com.rallabex.sdwapp.base.adapter.PdtDialogAdapter;
import com.rallabex.sdwapp.base.greendao.DaoSession;
import com.rallabex.sdwapp.base.greendao.Emp;
import com.rallabex.sdwapp.base.greendao.PdtAlias;
import com.rallabex.sdwapp.base.greendao.PdtAliasDao;
import com.rallabex.sdwapp.base.greendao.Sale;
import com.rallabex.sdwapp.base.greendao.SaleDao;
import com.rallabex.sdwapp.base.greendao.SaleItem;
import com.rallabex.sdwapp.base.greendao.SaleItemDao;
import com.rallabex.sdwapp.base.greendao.Store;
import com.rallabex.sdwapp.base.mvp.BasePresenter;
import com.rallabex.sdwapp.base.util.NetUtils;
import com.rallabex.sdwapp.base.util.PortalUtil;
import com.rallabex.sdwapp.base.util.UIUtils;
import com.rallabex.sdwapp.base.util.Utils;
import com.rallabex.sdwapp.base.util.portal.UploadSubscriber;
import com.rallabex.sdwapp.sale.bean.SaleItemDelBean;
import com.rallabex.sdwapp.sale.contract.SaleItemContract;
import com.rallabex.sdwapp.sale.net.impl.QueryDataNetOne;
import com.rallabex.sdwapp.sale.net.impl.SaleUpload;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SaleItemPersenter extends BasePresenter<SaleItemContract.View> implements SaleItemContract.Presenter {
    private final static String TAG = "SaleItemPersenter";
    private final DaoSession session = MyApp.getInstance().getDaoSession();
    private final SaleDao saleDao = session.getSaleDao();
    private final SaleItemDao saleItemDao = session.getSaleItemDao();
    private PdtAliasDao pdtAliasDao = session.getPdtAliasDao();
    /**
     * Rows of this document as the view shows them; stays null if no document with the given id
     * exists.
     */
    private List<SaleItem> items;
    private final Sale doc;

    /**
     * Loads the document by id and, only when it is found, all of its lines.
     */
    public SaleItemPersenter(SaleItemContract.View view, long docid) {
        super(view);
        doc = saleDao.load(docid);
        if (doc != null) {
            items = saleItemDao.queryBuilder().where(SaleItemDao.Properties.Doc_id.eq(doc.getId())).list();
        }
    }

    @Override
    public Sale getDoc() {
        return doc;
    }

    @Override
    public List<SaleItem> getItems() {
        return items;
    }

    @Override
    public void addAliasno(String aliasno) {

        // A destination id that converts to 0 counts as no store chosen, and it is checked before
        // the employee.
        if (Utils.toInt(doc.getDest_pid()) == 0) {
            view.aliasAddError("请选择收货店仓");
            return;
        }

        if (doc.getEmp() == null) {
            view.aliasAddError("请选择员工");
            return;
        }
        // Null or blank input skips the lookup and reports an error with a null message.
        if (!(aliasno == null || aliasno.trim().equals(""))) {
            aliasno = aliasno.trim();
            // An exact alias match is tried first; the C1 lookup below runs only when this finds
            // nothing.
            List<PdtAlias> aliases = PortalUtil.getAlias(pdtAliasDao, aliasno);
            if (aliases != null && aliases.size() > 0) {
                addAliasno(aliases.get(0));
            } else {
                //查询根据C1
                aliases = PortalUtil.getAliasByC1(pdtAliasDao, aliasno);
                if (aliases != null && aliases.size() > 0) {
                    if (aliases.size() > 1) {
                        //弹出选择商品
                        List<PdtAlias> finalAliases = aliases;
                        UIUtils.showListAlertDialogCustom(view.getContext(), "选择条码", new PdtDialogAdapter(aliases, view.getContext()), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // which is the tapped row, and it matches finalAliases because the
                                // adapter was built from the same list.
                                addAliasno(finalAliases.get(which));
                                dialog.dismiss();
                            }
                        });
                    } else {
                        addAliasno(aliases.get(0));
                    }
                } else {
                    view.aliasAddError("条码【" + aliasno + "】不存在！");
                }
            }
        } else {
            view.aliasAddError(null);
        }
    }

    /**
     * A line with the same document, code and type gets one more unit. Otherwise the code is
     * refused if it already exists with the opposite type (0 against 1), and a new line is added
     * once the remote price query returns. Type 2 skips the conflict checks.
     */
    private void addAliasno(PdtAlias pdt) {
        List<SaleItem> exists = saleItemDao.queryBuilder().where(SaleItemDao.Properties.Doc_id.eq(doc.getId())).where(SaleItemDao.Properties.Sku.eq(pdt.getNo()))
                .where(SaleItemDao.Properties.Type.eq(doc.getType()))
                .limit(1).list();
        if (exists != null && exists.size() > 0) {
            SaleItem saleItem = exists.get(0);
            saleItem.setQty(saleItem.getQty() + 1);
            update(saleItem);
        } else {
            // For example, scanning a code while the type is 0 fails if a type 1 line with that
            // code is already in this document.
            if (doc.getType() == 0) {
                long cnt = saleItemDao.queryBuilder().where(SaleItemDao.Properties.Doc_id.eq(doc.getId())).where(SaleItemDao.Properties.Sku.eq(pdt.getNo())).where(SaleItemDao.Properties.Type.eq(1)).count();
                if (cnt > 0) {
                    view.aliasAddError("条码【" + pdt.getNo() + "】 不能即有销售又有退货！");
                    return;
                }
            }
            if (doc.getType() == 1) {
                long cnt = saleItemDao.queryBuilder().where(SaleItemDao.Properties.Doc_id.eq(doc.getId())).where(SaleItemDao.Properties.Sku.eq(pdt.getNo())).where(SaleItemDao.Properties.Type.eq(0)).count();
                if (cnt > 0) {
                    view.aliasAddError("条码【" + pdt.getNo() + "】 不能即有销售又有退货！");
                    return;
                }
            }
            //查询价格
            Dialog dialog = UIUtils.createLoadingDialog((Context) view, "查询价格");
            dialog.show();
            QueryDataNetOne<Double> priceQuery = new QueryDataNetOne<>("select wholesale_item_price(?,?,?,?),1 from dual  ", new Object[]{
                    user.getStoreId()
                    , doc.getDest_pid()
                    , pdt.getPortalid()
                    , doc.getType().intValue() == 0 ? "SALE" : "RETSALE"
            }, new QueryDataNetOne.Bind<Double>() {
                @Override
                public Double bind(String data) {
                    return Utils.toDouble(data);
                }
            });
            priceQuery.run(new QueryDataNetOne.Callback<Double>() {
                @Override
                public void call(Double val) {
                    dialog.dismiss();
                    addSku(pdt, val);
                }
            }, new QueryDataNetOne.Callback<String>() {
                @Override
                public void call(String val) {
                    dialog.dismiss();
                    view.aliasAddError("价格查询失败：" + val);
                }
            });
        }

    }


    /**
     * Each new line starts with quantity 1 and the current document type.
     */
    private void addSku(PdtAlias pdtAlias, Double price) {
        SaleItem saleItem = new SaleItem();
        saleItem.setType(doc.getType());
        saleItem.setSku(pdtAlias.getNo());
        saleItem.setSku_pid(pdtAlias.getPortalid());
        saleItem.setDoc_id(doc.getId());
        saleItem.setCreatetime(new Date());
        saleItem.setUpdatetime(new Date());
        saleItem.setSku_name(pdtAlias.getPdtname());
        saleItem.setQty(1);
        saleItem.setPrice(price);
        // The row is inserted at the head before notifyItemInsert(0), so the view's position 0
        // refers to it.
        items.add(0, saleItem);
        view.notifyItemInsert(0);
        // saveInTx writes the whole list in one transaction, which also persists the new line.
        saleItemDao.saveInTx(items);
        view.aliasAddSuccess();
        updateTot();
    }

    /**
     * Moves the bumped line to the top so the most recently scanned row is shown first. For
     * example, with idx 3 the line is removed, reinserted at 0 and reported as moved from 3 to 0.
     * With idx 0 it is already first and nothing moves.
     */
    private void update(SaleItem saleItem) {
        int idx = items.indexOf(saleItem);
        if (idx > 0) {
            items.remove(idx);
            items.add(0, saleItem);
            view.notifyItemMoved(idx, 0);
        }
        saleItem.setUpdatetime(new Date());
        // Position 0 is reported as changed because the line now sits there.
        view.notifyItemChanged(0);
        saleItemDao.saveInTx(items);
        view.aliasAddSuccess();
        updateTot();
    }


    @Override
    public void setType(int type) {
        doc.setType(type);
        // The type is stored on the document, and later scans create lines of this type.
        saleDao.save(doc);
    }

    @Override
    public void setEmp(Emp empBean) {
        doc.setEmp(empBean);
        saleDao.update(doc);
    }


    @Override
    public void setDestStore(Store deststore) {
        // The store's pid is stored as an int; addAliasno refuses scans while it converts to 0.
        doc.setDest_pid(Utils.toInt(deststore.getPid()));
        doc.setDestname(deststore.getName());
        saleDao.update(doc);
    }

    @Override
    public void setRemark(String remark) {
        // A null or empty remark is stored as an empty string.
        if (TextUtils.isEmpty(remark)) {
            remark = "";
        }
        doc.setRemark(remark);
        saleDao.update(doc);
    }

    @Override
    public void setFreightPrice(Double price) {
        doc.setFreight_price(price);
        saleDao.save(doc);
    }

    /**
     * Only lines found in items are changed, so the view position passed to notifyItemChanged is
     * valid. The same rule holds in modifyPrice.
     */
    @Override
    public void modifyQty(SaleItem saleItem, int qty) {
        int index = items.indexOf(saleItem);
        if (index >= 0) {
            saleItem.setQty(qty);
            saleItemDao.update(saleItem);
            view.notifyItemChanged(index);
            updateTot();
        }
    }

    @Override
    public void modifyPrice(SaleItem saleItem, double price) {
        int index = items.indexOf(saleItem);
        if (index >= 0) {
            saleItem.setPrice(price);
            saleItemDao.update(saleItem);
            view.notifyItemChanged(index);
            updateTot();
        }
    }

    @Override
    public void upload() {
        // A null or empty line list stops the upload before any dialog or request is made.
        if (items == null || items.size() == 0) {
            UIUtils.ToastError("请添加明细再上传！");
            return;
        }
        Dialog cdialog = UIUtils.createLoadingDialog((Context) view, "上传。。。");
        cdialog.show();
        SaleUpload saleUpload = new SaleUpload(doc, items);
        // The request runs on the io scheduler, and the result is handled on the Android main
        // thread, where the dialog lives.
        NetUtils.Send(saleUpload.getURL(), saleUpload.getData()).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new UploadSubscriber(cdialog, new UploadSubscriber.Success() {
            @Override
            public void doit() {
                // Only on success does the document get status 1, and it is saved.
                doc.setStatus(1);
                saleDao.save(doc);
            }
        }));
    }

    /**
     * Sorts the beans marked for deletion into three name lists by type 0, 1 and 2; beans of any
     * other type are ignored. When witch is 1 the names are matched against the product name,
     * otherwise against the code. Each delete is limited to this document and one type.
     */
    @Override
    public void deleteItem(int witch, List<SaleItemDelBean> delitems) {
        List<String> strs0 = new ArrayList<>();
        List<String> strs1 = new ArrayList<>();
        List<String> strs2 = new ArrayList<>();
        for (SaleItemDelBean saleItemDelBean : delitems) {
            if (saleItemDelBean.isdel()) {
                if (saleItemDelBean.getType() == 0) {
                    strs0.add(saleItemDelBean.getName());
                }
                if (saleItemDelBean.getType() == 1) {
                    strs1.add(saleItemDelBean.getName());
                }
                if (saleItemDelBean.getType() == 2) {
                    strs2.add(saleItemDelBean.getName());
                }
            }
        }
        if (witch == 1) {//根据品名
            saleItemDao.queryBuilder().where(SaleItemDao.Properties.Doc_id.eq(doc.getId()), SaleItemDao.Properties.Sku_name.in(strs0), SaleItemDao.Properties.Type.eq(0)).buildDelete().executeDeleteWithoutDetachingEntities();
            saleItemDao.queryBuilder().where(SaleItemDao.Properties.Doc_id.eq(doc.getId()), SaleItemDao.Properties.Sku_name.in(strs1), SaleItemDao.Properties.Type.eq(1)).buildDelete().executeDeleteWithoutDetachingEntities();
            saleItemDao.queryBuilder().where(SaleItemDao.Properties.Doc_id.eq(doc.getId()), SaleItemDao.Properties.Sku_name.in(strs2), SaleItemDao.Properties.Type.eq(2)).buildDelete().executeDeleteWithoutDetachingEntities();
        } else {//根据条码
            saleItemDao.queryBuilder().where(SaleItemDao.Properties.Doc_id.eq(doc.getId()), SaleItemDao.Properties.Sku.in(strs0), SaleItemDao.Properties.Type.eq(0)).buildDelete().executeDeleteWithoutDetachingEntities();
            saleItemDao.queryBuilder().where(SaleItemDao.Properties.Doc_id.eq(doc.getId()), SaleItemDao.Properties.Sku.in(strs1), SaleItemDao.Properties.Type.eq(1)).buildDelete().executeDeleteWithoutDetachingEntities();
            saleItemDao.queryBuilder().where(SaleItemDao.Properties.Doc_id.eq(doc.getId()), SaleItemDao.Properties.Sku.in(strs2), SaleItemDao.Properties.Type.eq(2)).buildDelete().executeDeleteWithoutDetachingEntities();
        }
        // The list is reloaded from the database instead of being edited in place, so items
        // becomes a new list that holds only the remaining rows.
        items = saleItemDao.queryBuilder().where(SaleItemDao.Properties.Doc_id.eq(doc.getId())).list();
        reSetTot();
        view.updateDelSuccess();
    }

    /**
     * Sums quantity and quantity times price per type, using the type as an array index. For
     * example, a type 0 line with qty 2 at 5.0 and a type 1 line with qty 1 at 3.0 give quantity
     * totals {2,1,0} and price totals {10.0,3.0,0.0}, so the total price is 13.0.
     */
    public void reSetTot() {
        int[] qty_tots = {0, 0, 0};
        double[] price_tots = {0d, 0d, 0d};
        for (int i = 0; i < items.size(); i++) {
            SaleItem item = items.get(i);
            // A null type is set to 0 on the in-memory line so it can be used as an index; the
            // line itself is not saved here.
            if (item.getType() == null) {
                item.setType(0);
            }
            qty_tots[item.getType()] += Utils.toInt(item.getQty());
            price_tots[item.getType()] += (Utils.toInt(item.getQty()) * Utils.toDouble(item.getPrice()));
        }
        // The total price adds all three types together, while the separate fields below keep each
        // type apart.
        doc.setTot_price(price_tots[0] + price_tots[1] + price_tots[2]);
        doc.setTot_sale_cnt(qty_tots[0]);
        doc.setTot_ret_cnt(qty_tots[1]);
        doc.setTot_del_qty(qty_tots[2]);
        doc.setTot_sale_price(price_tots[0]);
        doc.setTot_ret_price(price_tots[1]);
        doc.setTot_del_price(price_tots[2]);
        saleDao.save(doc);
    }

    /**
     * Called after each add or edit. deleteItem instead calls reSetTot and reports
     * updateDelSuccess.
     */
    public void updateTot() {
        reSetTot();
        view.updateTot();
    }


}
