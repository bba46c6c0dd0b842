-- Schema of the portal server's replacement (stubs/portal): the server tables that the app's SQL,
-- Query/ObjectCreate/ObjectSubmit commands and uploads name (protocol.md §8), plus a few server-only
-- tables. Run by PortalServer on an H2 in-memory database in MODE=Oracle;NON_KEYWORDS=VALUE.
-- Dates TIMESTAMP, BILLDATE INTEGER yyyyMMdd, flags 'Y'/'N', STATUS 1 draft / 2 submitted.

CREATE SEQUENCE pda_seq START WITH 10000;

-- Query's FK;COL joins: a foreign key column whose table is not its name without _ID.
CREATE TABLE pda_fk_ref (fk VARCHAR(64) PRIMARY KEY, ref_table VARCHAR(64) NOT NULL);
INSERT INTO pda_fk_ref VALUES ('C_DEST_ID', 'C_STORE'), ('C_ORIG_ID', 'C_STORE'),
  ('C_V_CARGOSTORE_ID', 'C_STORE'), ('C_CUSTOMERUP_ID', 'C_CUSTOMER'), ('EMP_ID', 'HR_EMPLOYEE'),
  ('PICKERID', 'USERS'), ('M_PRODUCTALIAS_ID', 'M_PRODUCT_ALIAS'), ('M_PRODUCT_ALIAS_ID', 'M_PRODUCT_ALIAS');

CREATE TABLE users (id BIGINT PRIMARY KEY, name VARCHAR(80), email VARCHAR(120) NOT NULL UNIQUE,
  passwd_md5 CHAR(32) NOT NULL, c_store_id BIGINT, isactive CHAR(1) DEFAULT 'Y', comments VARCHAR(255));
CREATE TABLE ad_param (id BIGINT PRIMARY KEY, name VARCHAR(80) NOT NULL UNIQUE, value VARCHAR(255));

CREATE TABLE hr_employee (id BIGINT PRIMARY KEY, no VARCHAR(40), name VARCHAR(80));
CREATE TABLE c_customer (id BIGINT PRIMARY KEY, code VARCHAR(40), name VARCHAR(80), emp_id BIGINT);
CREATE TABLE c_store (id BIGINT PRIMARY KEY, code VARCHAR(40), name VARCHAR(80), description VARCHAR(255),
  c_customer_id BIGINT, c_customerup_id BIGINT);
CREATE TABLE c_supplier (id BIGINT PRIMARY KEY, code VARCHAR(40), name VARCHAR(80));

CREATE TABLE c_cargotype (id BIGINT PRIMARY KEY, code VARCHAR(40), name VARCHAR(80));
CREATE TABLE c_store_area (id BIGINT PRIMARY KEY, code VARCHAR(40), name VARCHAR(80),
  c_v_cargostore_id BIGINT, c_cargotype_id BIGINT);
CREATE TABLE c_store_location (id BIGINT PRIMARY KEY, code VARCHAR(40), name VARCHAR(80), priority INTEGER,
  actlocation VARCHAR(40), description VARCHAR(255), c_store_area_id BIGINT);

CREATE TABLE m_product (id BIGINT PRIMARY KEY, name VARCHAR(80), value VARCHAR(255),
  pricelist NUMERIC(12,2), m_sizegroup_id BIGINT, modifieddate TIMESTAMP DEFAULT CURRENT_TIMESTAMP);
CREATE TABLE m_attributesetinstance (id BIGINT PRIMARY KEY, value1_code VARCHAR(40), value2_code VARCHAR(40),
  value1 VARCHAR(80), value2 VARCHAR(80));
CREATE TABLE m_product_alias (id BIGINT PRIMARY KEY, no VARCHAR(80) NOT NULL, m_product_id BIGINT,
  m_attributesetinstance_id BIGINT, comments VARCHAR(255), isactive CHAR(1) DEFAULT 'Y',
  modifieddate TIMESTAMP DEFAULT CURRENT_TIMESTAMP);
CREATE TABLE m_color (id BIGINT PRIMARY KEY, name VARCHAR(80));
CREATE TABLE m_attribute (id BIGINT PRIMARY KEY, name VARCHAR(80), clrsize INTEGER);
CREATE TABLE m_matchsize (id BIGINT PRIMARY KEY, bas_code VARCHAR(40), m_sizegroup_id BIGINT);
CREATE TABLE m_teus (id BIGINT PRIMARY KEY, teus_no VARCHAR(80) NOT NULL, m_product_id BIGINT,
  m_color_id BIGINT, m_matchsize_id BIGINT, tot_qty INTEGER, description VARCHAR(255));
CREATE TABLE b_po_boxno (id BIGINT PRIMARY KEY, boxno VARCHAR(80) NOT NULL);
-- wholesale prices per product, store (NULL = any store) and kind (SALE / RETSALE)
CREATE TABLE b_wholesale_price (id BIGINT PRIMARY KEY, m_product_id BIGINT NOT NULL, c_store_id BIGINT,
  kind VARCHAR(16) NOT NULL, price NUMERIC(12,2) NOT NULL);
CREATE ALIAS wholesale_item_price FOR "portal.WholesalePrice.price";

-- stock per store and product alias; the view is what the stock query reads
CREATE TABLE fa_storage (id BIGINT PRIMARY KEY, c_store_id BIGINT NOT NULL, m_product_id BIGINT,
  m_productalias_id BIGINT NOT NULL, qty INTEGER DEFAULT 0);
-- stock per storage location (put-away, pick-down, moves); boxes put away by location
CREATE TABLE c_store_location_stock (id BIGINT PRIMARY KEY, c_store_id BIGINT NOT NULL,
  c_store_location_id BIGINT NOT NULL, m_productalias_id BIGINT NOT NULL, qty INTEGER DEFAULT 0);
CREATE TABLE c_store_location_box (id BIGINT PRIMARY KEY, c_store_id BIGINT NOT NULL,
  c_store_location_id BIGINT NOT NULL, boxno VARCHAR(80) NOT NULL, qty INTEGER DEFAULT 0);
CREATE VIEW v_fa_v_storage1 AS
  SELECT s.id, s.c_store_id, s.m_product_id, s.m_productalias_id, s.m_productalias_id AS m_product_alias_id,
    s.qty, (SELECT LISTAGG(l.code, ',') WITHIN GROUP (ORDER BY l.code)
      FROM c_store_location_stock k, c_store_location l
      WHERE l.id = k.c_store_location_id AND k.c_store_id = s.c_store_id
        AND k.m_productalias_id = s.m_productalias_id AND k.qty > 0) AS location
  FROM fa_storage s;

CREATE TABLE m_inventory (id BIGINT PRIMARY KEY, docno VARCHAR(40), billdate INTEGER, c_store_id BIGINT,
  description VARCHAR(255), doctype VARCHAR(8), status INTEGER DEFAULT 1, modifieddate TIMESTAMP,
  creationdate TIMESTAMP, tot_qtybook INTEGER DEFAULT 0, isactive CHAR(1) DEFAULT 'Y', is_bas CHAR(1) DEFAULT 'N',
  persion VARCHAR(80), deviceid VARCHAR(80));
CREATE TABLE m_inventory_shelfitem (id BIGINT PRIMARY KEY, m_inventory_id BIGINT NOT NULL, shelfno VARCHAR(40),
  m_product_id BIGINT, m_productalias_id BIGINT, qty INTEGER);
CREATE TABLE m_inventory_teusitem (id BIGINT PRIMARY KEY, m_inventory_id BIGINT NOT NULL, shelfno VARCHAR(40),
  m_teus_id BIGINT, teus_no VARCHAR(80), qty INTEGER);

CREATE TABLE m_in (id BIGINT PRIMARY KEY, docno VARCHAR(40), billdate INTEGER, c_dest_id BIGINT,
  description VARCHAR(255), billtype VARCHAR(40), status INTEGER DEFAULT 1, modifieddate TIMESTAMP,
  creationdate TIMESTAMP, tot_qtyout INTEGER DEFAULT 0, tot_qtyin INTEGER DEFAULT 0, isactive CHAR(1) DEFAULT 'Y',
  origname VARCHAR(80), is_bas CHAR(1) DEFAULT 'N', polletno VARCHAR(40), logs VARCHAR(80));
CREATE TABLE m_initem (id BIGINT PRIMARY KEY, m_in_id BIGINT NOT NULL, m_productalias_id BIGINT,
  m_product_id BIGINT, m_attributesetinstance_id BIGINT, qtyout INTEGER DEFAULT 0, qtyin INTEGER DEFAULT 0,
  qtyremex INTEGER DEFAULT 0);
CREATE TABLE m_teusin_item (id BIGINT PRIMARY KEY, m_in_id BIGINT NOT NULL, m_teus_id BIGINT,
  qtyout INTEGER DEFAULT 0, qtyin INTEGER DEFAULT 0);

CREATE TABLE m_out (id BIGINT PRIMARY KEY, docno VARCHAR(40), billdate INTEGER, c_orig_id BIGINT,
  c_dest_id BIGINT, description VARCHAR(255), billtype VARCHAR(40), status INTEGER DEFAULT 1,
  modifieddate TIMESTAMP, creationdate TIMESTAMP, tot_qty INTEGER DEFAULT 0, tot_qtyout INTEGER DEFAULT 0,
  isactive CHAR(1) DEFAULT 'Y', destname VARCHAR(80), is_bas CHAR(1) DEFAULT 'N', polletno VARCHAR(40));
CREATE TABLE m_outitem (id BIGINT PRIMARY KEY, m_out_id BIGINT NOT NULL, m_productalias_id BIGINT,
  m_product_id BIGINT, m_attributesetinstance_id BIGINT, qty INTEGER DEFAULT 0, qtyout INTEGER DEFAULT 0);
CREATE TABLE m_teusout_item (id BIGINT PRIMARY KEY, m_out_id BIGINT NOT NULL, m_teus_id BIGINT,
  qty INTEGER DEFAULT 0, qtyout INTEGER DEFAULT 0);
-- outbound quantities per storage location (PdaMOutCWUpdate)
CREATE TABLE m_out_slocationitem (id BIGINT PRIMARY KEY, m_out_id BIGINT NOT NULL, c_store_location_id BIGINT,
  m_productalias_id BIGINT, qty INTEGER DEFAULT 0);

CREATE TABLE m_out_pickup (id BIGINT PRIMARY KEY, m_out_id BIGINT, c_orig_id BIGINT, doc_no VARCHAR(40),
  pickerid BIGINT, description VARCHAR(255), status INTEGER DEFAULT 1, isactive CHAR(1) DEFAULT 'Y',
  modifieddate TIMESTAMP);
CREATE TABLE m_out_pickupitem (id BIGINT PRIMARY KEY, m_out_pickup_id BIGINT NOT NULL, m_productalias_id BIGINT,
  m_product_id BIGINT, c_store_location_id BIGINT, qty INTEGER DEFAULT 0, qtyscan INTEGER DEFAULT 0);

CREATE TABLE m_pallet_out (id BIGINT PRIMARY KEY, pallet_no VARCHAR(40), docno VARCHAR(40), c_store_id BIGINT,
  description VARCHAR(255), status INTEGER DEFAULT 1, modifieddate TIMESTAMP);
CREATE TABLE rela_m_in (id BIGINT PRIMARY KEY, m_pallet_out_id BIGINT NOT NULL, c_supplier_id BIGINT,
  m_in_id BIGINT, qty INTEGER DEFAULT 0, pdt_qty INTEGER DEFAULT 0);

-- PdaUpload staging tables: one row per uploaded object, columns = the object's keys
CREATE TABLE pda_pandianteus_upload (id BIGINT DEFAULT NEXT VALUE FOR pda_seq PRIMARY KEY, docid BIGINT,
  sheftno VARCHAR(40), no VARCHAR(80), qty INTEGER, type INTEGER, uploaded TIMESTAMP DEFAULT CURRENT_TIMESTAMP);
CREATE TABLE pda_minteus_upload (id BIGINT DEFAULT NEXT VALUE FOR pda_seq PRIMARY KEY, docid BIGINT,
  teusno VARCHAR(80), qty INTEGER, remark VARCHAR(255), uploaded TIMESTAMP DEFAULT CURRENT_TIMESTAMP);
CREATE TABLE pda_moutteus_upload (id BIGINT DEFAULT NEXT VALUE FOR pda_seq PRIMARY KEY, docid BIGINT,
  teusno VARCHAR(80), qty INTEGER, remark VARCHAR(255), uploaded TIMESTAMP DEFAULT CURRENT_TIMESTAMP);

-- wholesale documents uploaded by PdaSaleUpdate (type 0 sale, 1 return, 2 other)
CREATE TABLE b_pda_sale (id BIGINT PRIMARY KEY, orderno VARCHAR(40) NOT NULL UNIQUE, c_store_id BIGINT,
  c_dest_id BIGINT, emp_id BIGINT, billdate VARCHAR(20), remark VARCHAR(255), users_id BIGINT,
  creationdate TIMESTAMP);
CREATE TABLE b_pda_saleitem (id BIGINT PRIMARY KEY, b_pda_sale_id BIGINT NOT NULL, m_productalias_id BIGINT,
  sku VARCHAR(80), qty INTEGER, price NUMERIC(12,2), type INTEGER);

-- storage-location documents (kind anjian, anjiandown, anxiang, yiku) and their lines (side 0 from, 1 to)
CREATE TABLE pda_chuwei_doc (id BIGINT PRIMARY KEY, kind VARCHAR(16) NOT NULL, orderno VARCHAR(40) NOT NULL,
  c_store_id BIGINT, billdate VARCHAR(20), remark VARCHAR(255), users_id BIGINT, creationdate TIMESTAMP,
  UNIQUE (kind, orderno));
CREATE TABLE pda_chuwei_docitem (id BIGINT PRIMARY KEY, pda_chuwei_doc_id BIGINT NOT NULL,
  slocation VARCHAR(40), code VARCHAR(80), qty INTEGER, side INTEGER);

-- server-only: login log, licence-check log, device flags, product package
CREATE TABLE pda_login_log (id BIGINT PRIMARY KEY, url VARCHAR(255), loguser VARCHAR(120),
  deviceno VARCHAR(80), logtime TIMESTAMP);
CREATE TABLE pda_auth_log (id BIGINT PRIMARY KEY, url VARCHAR(255), deviceno VARCHAR(80), logtime TIMESTAMP);
CREATE TABLE pda_device (deviceno VARCHAR(80) PRIMARY KEY, simpleflag VARCHAR(8) NOT NULL);
CREATE TABLE pdt_package (id BIGINT PRIMARY KEY, filename VARCHAR(80) NOT NULL, created TIMESTAMP,
  totcnt INTEGER);
