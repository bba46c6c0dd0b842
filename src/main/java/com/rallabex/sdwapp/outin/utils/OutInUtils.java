/*
 * Quantity checks for inbound, outbound, pickup and container-code ("teus") lines. Each check
 * returns true when a scanned or typed quantity is acceptable. Otherwise it shows an error toast
 * and returns false. The document-level checks first total the container-code quantities already
 * saved for the document in the local database. Any such total blocks per-line editing, so the two
 * scanning modes are not mixed.
 */
package com.rallabex.sdwapp.outin.utils;

import android.content.Context;
import android.database.Cursor;

import com.rallabex.sdwapp.base.MyApp;
import com.rallabex.sdwapp.base.greendao.MIn;
import com.rallabex.sdwapp.base.greendao.MInItem;
import com.rallabex.sdwapp.base.greendao.MInTeusItem;
import com.rallabex.sdwapp.base.greendao.MInTeusItemDao;
import com.rallabex.sdwapp.base.greendao.MOut;
import com.rallabex.sdwapp.base.greendao.MOutItem;
import com.rallabex.sdwapp.base.greendao.MOutTeusItem;
import com.rallabex.sdwapp.base.greendao.MOutTeusItemDao;
import com.rallabex.sdwapp.base.greendao.PickupItem;
import com.rallabex.sdwapp.base.util.PortalUtil;
import com.rallabex.sdwapp.base.util.UIUtils;
import com.rallabex.sdwapp.base.util.Utils;

public class OutInUtils {
    /**
     * 判断是否可以修改出库数量
     *
     * @param context
     * @param docid
     * @param it
     * @param qtyout
     */
    public static boolean checkMoutCheck(Context context, long docid, MOutItem it, int qtyout) {
        // The order matters: the container-scan block is tested before the input, so even a valid
        // quantity is refused once any container quantity exists. Example: line qty 10, qtyout 10
        // gives true; qtyout 11 gives the limit toast.
        boolean result = false;
        if (getMOutTeusTotQtyout(docid) > 0) {
            UIUtils.ToastError("已经使用箱码扫描，不允许明细扫描!");
        } else if (qtyout < 0) {
            UIUtils.Toast(context, "非法输入!", UIUtils.ERROR);
        } else if (it.getQty() >= qtyout) {
            result = true;
        } else {
            UIUtils.Toast(context, "扫描数量不能超过明细数量!", UIUtils.ERROR);
        }
        return result;
    }

    public static boolean checkMoutCheck(Context context, MOut doc, MOutItem it, int qtyout) {
        return checkMoutCheck(context, doc.getId(), it, qtyout);
    }
    /**
     * Same order as the outbound check, with one extra step. When isNotMinCheckQty holds, any
     * non-negative quantity passes with no upper limit. Otherwise the limit is getMaxQty rather
     * than the plain line quantity.
     */
    public static boolean checkMinCheck(Context context, MIn doc, MInItem it, int qtyin) {
        boolean result = false;
        if (getMinTeusTotQtyin(doc) > 0) {
            UIUtils.ToastError("已经使用箱码扫描，不允许明细扫描!");
        } else if (qtyin < 0) {
            UIUtils.Toast(context, "非法输入!", UIUtils.ERROR);
        } else if (isNotMinCheckQty(doc)) {
            result = true;
        } else if (getMaxQty(it) >= qtyin) {
            result = true;
        } else {
            UIUtils.Toast(context, "扫描数量不能超过明细数量!", UIUtils.ERROR);
        }
        return result;
    }

    /**
     * 入库明细箱码总入库数
     *
     * @param doc
     * @return
     */
    public static int getMinTeusTotQtyin(MIn doc) {
        int result = 0;
        // Sums the container quantity column over all rows for this document id. The single
        // aggregate row is read at column 0, and the cursor is closed before returning.
        Cursor cursor = MyApp.getInstance().getDaoSession().getDatabase().rawQuery("select sum(" + MInTeusItemDao.Properties.Qtyin.columnName + ")  from MIN_TEUS_ITEM where " + MInTeusItemDao.Properties.Doc_id.columnName + " = " + doc.getId(), new String[]{});
        if (cursor.moveToNext()) {
            result = cursor.getInt(0);
        }
        cursor.close();
        return result;
    }

    /**
     * 入库单明细最大入库数量
     * @param item
     * @return
     */
    public static Integer getMaxQty(MInItem item) {
        Integer max;
        // With the setting on, a nonzero converted qtyremex becomes the limit, and 0 falls back to
        // qty. Example: qtyremex converts to 4 with qty 10, giving 4; it converts to 0, giving 10.
        if(PortalUtil.getQtyRemex()){
            max = Utils.toInt(item.getQtyremex(),0);
            max = max == 0 ? item.getQty() :max;
        }else{
            max = item.getQty();
        }
        return max;
    }

    /**
     * 是否非入库明细限制扫描数量
     * @param doc
     * @return
     */
    public static boolean isNotMinCheckQty(MIn doc) {
        // Only true when the setting is on and the document type equals the transfer-inbound
        // string exactly.
        return PortalUtil.getMOutTranIsAdd() && "调拨入库".equals(doc.getDoctype());
    }

    /**
     * 判断扫描是否允许修改数量
     *
     * @param context
     * @param it
     * @param qtyscan
     * @return
     */
    public static boolean checkPickupItemQty(Context context, PickupItem it, int qtyscan) {
        // Negative input is rejected; zero up to the line quantity is accepted. The container-item
        // checks below use the same rule.
        if (qtyscan < 0) {
            UIUtils.Toast(context, "非法输入!", UIUtils.ERROR);
        } else if (it.getQty() >= qtyscan) {
            return true;
        } else {
            UIUtils.Toast(context, "扫描数量不能超过明细数量!", UIUtils.ERROR);
        }
        return false;
    }

    public static boolean checkMOutTeusItemQty(Context context, final MOutTeusItem it, int qty) {
        if (qty < 0) {
            UIUtils.Toast(context, "非法输入!", UIUtils.ERROR);
        } else if (it.getQty() >= qty) {
            return true;
        } else {
            UIUtils.Toast(context, "扫描数量不能超过明细数量!", UIUtils.ERROR);
        }
        return false;
    }

    public static boolean checkMinTeusItemQty(Context context, final MInTeusItem it, int qty) {
        if (qty < 0) {
            UIUtils.Toast(context, "非法输入!", UIUtils.ERROR);
        } else if (it.getQty() >= qty) {
            return true;
        } else {
            UIUtils.Toast(context, "扫描数量不能超过明细数量!", UIUtils.ERROR);
        }
        return false;
    }

    public static int getMOutTeusTotQtyout(MOut doc) {
        return getMOutTeusTotQtyout(doc.getId());
    }

    public static int getMOutTeusTotQtyout(long docid) {
        int result = 0;
        // Like the inbound sum, but over the outbound container table, keyed by a bare id so
        // callers without an MOut object can use it.
        Cursor cursor = MyApp.getInstance().getDaoSession().getDatabase().rawQuery("select sum(" + MOutTeusItemDao.Properties.Qtyout.columnName + ")  from MOUT_TEUS_ITEM where " + MOutTeusItemDao.Properties.Doc_id.columnName + " = " + docid, new String[]{});
        if (cursor.moveToNext()) {
            result = cursor.getInt(0);
        }
        cursor.close();
        return result;
    }
}
