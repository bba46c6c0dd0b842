/*
 * Part of the portal server's replacement (stubs/portal): the SQL function wholesale_item_price(store,
 * dest, alias id, kind) (CREATE ALIAS in schema.sql) that the sale job queries. The price of the
 * alias's product for the kind (SALE / RETSALE) from b_wholesale_price: the row of the destination
 * store first, then the selling store's, then the row for any store; without one, the list price;
 * without that either, an error (the query fails, as the function raising one would).
 */
package portal;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.SQLException;

public final class WholesalePrice {
    private WholesalePrice() {
    }

    public static BigDecimal price(Connection conn, Long store, Long dest, Long alias, String kind) throws SQLException {
        Call c = new Call(conn);
        Object price = c.first("SELECT w.price FROM b_wholesale_price w, m_product_alias a"
                + " WHERE a.id = ? AND w.m_product_id = a.m_product_id AND w.kind = ?"
                + " AND (w.c_store_id = ? OR w.c_store_id = ? OR w.c_store_id IS NULL)"
                + " ORDER BY CASE WHEN w.c_store_id = ? THEN 0 WHEN w.c_store_id IS NULL THEN 2 ELSE 1 END"
                + " FETCH FIRST 1 ROWS ONLY", alias, kind, dest, store, dest);
        if (price == null)
            price = c.first("SELECT p.pricelist FROM m_product p, m_product_alias a WHERE a.id = ?"
                    + " AND p.id = a.m_product_id", alias);
        if (price == null) throw new SQLException("商品没有批发价");
        return (BigDecimal) price;
    }
}
