/*
 * Part of the portal server's replacement (stubs/portal): the document and stock work the upload
 * handlers share (table and column names come from the handlers, never from a request): a draft
 * document check, setting a line's quantity by product alias or box, stock per store (fa_storage)
 * and per storage location, and the log of storage-location documents.
 */
package portal;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.sql.SQLException;
import java.sql.Timestamp;

public final class Docs {
    private Docs() {
    }

    /** Refuses a document that does not exist or is already submitted (STATUS 2). */
    public static void draft(Call c, String table, long id) throws SQLException, Call.Fail {
        Object status = c.first("SELECT status FROM " + table + " WHERE id = ?", id);
        if (status == null) throw new Call.Fail("单据不存在:" + id);
        if (((Number) status).intValue() == 2) throw new Call.Fail("单据已提交,不能再上传");
    }

    /** draft, then the document's store column (its locations are that store's). */
    public static long draftStore(Call c, String table, long id, String storeCol) throws SQLException, Call.Fail {
        draft(c, table, id);
        return ((Number) c.first("SELECT " + storeCol + " FROM " + table + " WHERE id = ?", id)).longValue();
    }

    /** The product alias of an uploaded line: its skuid when known, else its code. */
    public static long alias(Call c, JsonObject item) throws SQLException, Call.Fail {
        long id = Call.num(item, "skuid");
        if (id > 0 && c.first("SELECT id FROM m_product_alias WHERE id = ?", id) != null) return id;
        return c.aliasId(Call.str(item, "sku", "aliasno", "no"));
    }

    /** Sets qtyCol of the document's line of that alias; adds the line when there is none. */
    public static void setLine(Call c, String table, String docCol, long doc, long alias, String qtyCol, long qty)
            throws SQLException {
        if (c.exec("UPDATE " + table + " SET " + qtyCol + " = ? WHERE " + docCol + " = ? AND m_productalias_id = ?",
                qty, doc, alias) == 0)
            c.exec("INSERT INTO " + table + " (id, " + docCol + ", m_productalias_id, m_product_id,"
                    + " m_attributesetinstance_id, " + qtyCol + ") SELECT NEXT VALUE FOR pda_seq, ?, a.id,"
                    + " a.m_product_id, a.m_attributesetinstance_id, ? FROM m_product_alias a WHERE a.id = ?",
                    doc, qty, alias);
    }

    /** setLine for every uploaded item {skuid, sku, qty} of the draft document. */
    public static void setLines(Call c, JsonArray items, String table, String docCol, long doc, String qtyCol)
            throws SQLException, Call.Fail {
        for (JsonElement e : items) {
            JsonObject item = e.getAsJsonObject();
            setLine(c, table, docCol, doc, alias(c, item), qtyCol, Call.num(item, "qty", qtyCol));
        }
    }

    /** Box uploads {docid, teusno, qty, remark}: setTeusLine on the draft docTable document, remark noted. */
    public static void setTeusLines(Call c, JsonArray rows, String docTable, String table, String docCol,
                                    String qtyCol) throws SQLException, Call.Fail {
        for (JsonElement e : rows) {
            JsonObject r = e.getAsJsonObject();
            long doc = Call.num(r, "docid");
            draft(c, docTable, doc);
            setTeusLine(c, table, docCol, doc, Call.str(r, "teusno"), qtyCol, Call.num(r, "qty"));
            c.exec("UPDATE " + docTable + " SET description = NVL(?, description), modifieddate = CURRENT_TIMESTAMP"
                    + " WHERE id = ?", Call.str(r, "remark"), doc);
        }
    }

    /** Sets qtyCol of the document's box line of that box number; adds the line when there is none. */
    public static void setTeusLine(Call c, String table, String docCol, long doc, String teusNo, String qtyCol,
                                   long qty) throws SQLException, Call.Fail {
        Object teus = c.first("SELECT id FROM m_teus WHERE teus_no = ?", teusNo);
        if (teus == null) throw new Call.Fail("箱号【" + teusNo + "】不存在");
        if (c.exec("UPDATE " + table + " SET " + qtyCol + " = ? WHERE " + docCol + " = ? AND m_teus_id = ?",
                qty, doc, teus) == 0)
            c.exec("INSERT INTO " + table + " (id, " + docCol + ", m_teus_id, " + qtyCol
                    + ") VALUES (NEXT VALUE FOR pda_seq, ?, ?, ?)", doc, teus, qty);
    }

    /** Adds qty (may be negative) to the store's stock of the alias. */
    public static void addStock(Call c, long store, long alias, long qty) throws SQLException {
        if (c.exec("UPDATE fa_storage SET qty = qty + ? WHERE c_store_id = ? AND m_productalias_id = ?",
                qty, store, alias) == 0)
            c.exec("INSERT INTO fa_storage (id, c_store_id, m_product_id, m_productalias_id, qty)"
                    + " SELECT NEXT VALUE FOR pda_seq, ?, a.m_product_id, a.id, ? FROM m_product_alias a"
                    + " WHERE a.id = ?", store, qty, alias);
    }

    /** Adds sign * qty of each row {store, alias, qty} that sql gives for the document to the store's stock. */
    public static void postStock(Call c, String sql, long doc, int sign) throws SQLException {
        for (Object[] r : c.rows(sql, doc))
            addStock(c, ((Number) r[0]).longValue(), ((Number) r[1]).longValue(), sign * ((Number) r[2]).longValue());
    }

    /** Adds qty (may be negative) to the stock of the alias at the store's location with that code. */
    public static void addLocationStock(Call c, long store, String location, long alias, long qty)
            throws SQLException, Call.Fail {
        long loc = c.locationId(store, location);
        if (c.exec("UPDATE c_store_location_stock SET qty = qty + ? WHERE c_store_location_id = ?"
                + " AND m_productalias_id = ?", qty, loc, alias) == 0)
            c.exec("INSERT INTO c_store_location_stock VALUES (NEXT VALUE FOR pda_seq, ?, ?, ?, ?)",
                    store, loc, alias, qty);
        Object left = c.first("SELECT qty FROM c_store_location_stock WHERE c_store_location_id = ?"
                + " AND m_productalias_id = ?", loc, alias);
        if (((Number) left).longValue() < 0) throw new Call.Fail("储位【" + location + "】库存不足");
    }

    /** Logs a storage-location document of that kind; refuses an order number uploaded before. */
    public static long chuweiDoc(Call c, String kind, JsonObject p, long store) throws SQLException, Call.Fail {
        String orderno = Call.str(p, "orderno");
        if (c.first("SELECT id FROM pda_chuwei_doc WHERE kind = ? AND orderno = ?", kind, orderno) != null)
            throw new Call.Fail("单据【" + orderno + "】已上传");
        long id = c.nextId();
        c.exec("INSERT INTO pda_chuwei_doc VALUES (?, ?, ?, ?, ?, ?, ?, ?)", id, kind, orderno, store,
                Call.str(p, "billdate"), Call.str(p, "remark"), c.userId, new Timestamp(System.currentTimeMillis()));
        return id;
    }

    /**
     * A storage-location document by piece {orderno, storeid (else the user's store), billdate, remark,
     * items: [{slocation, sku, qty, type}]}: logged, then each item's qty is added at its location (side 1)
     * or taken from it (side 0); side -1: each item's own type (0 from, 1 to).
     */
    public static void locationDoc(Call c, JsonObject p, String kind, int side) throws SQLException, Call.Fail {
        long store = Call.num(p, "storeid") > 0 ? Call.num(p, "storeid") : c.storeId;
        long doc = chuweiDoc(c, kind, p, store);
        for (JsonElement e : Call.list(p, "items")) {
            JsonObject item = e.getAsJsonObject();
            String location = Call.str(item, "slocation", "storelocation", "location");
            long qty = Call.num(item, "qty");
            long s = side >= 0 ? side : Call.num(item, "type", "side");
            addLocationStock(c, store, location, alias(c, item), s == 1 ? qty : -qty);
            chuweiItem(c, doc, location, Call.str(item, "sku", "aliasno", "no"), qty, s);
        }
    }

    public static void chuweiItem(Call c, long doc, String location, String code, long qty, long side)
            throws SQLException {
        c.exec("INSERT INTO pda_chuwei_docitem VALUES (NEXT VALUE FOR pda_seq, ?, ?, ?, ?, ?)",
                doc, location, code, qty, side);
    }
}
