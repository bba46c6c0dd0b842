-- Seed data of the portal server's replacement (stubs/portal): a few rows per table. Loaded after
-- schema.sql (then any further data*.sql in name order). Passwords are kept as the MD5 hex of the text:
-- admin@example.com / admin123 (every module), plain@example.com / plain123 (no module).

INSERT INTO ad_param VALUES (1, 'portal.version', '1.6.17.dns'), (2, 'pda.customer', 'common');

INSERT INTO hr_employee VALUES (1, 'E001', '张三'), (2, 'E002', '李四');
INSERT INTO c_customer VALUES (1, 'C001', '总部客户', 1), (2, 'C002', '二号店客户', 2);
INSERT INTO c_store VALUES (1, 'S001', '一号仓', '总仓', 1, NULL), (2, 'S002', '二号店', '门店', 2, 1);
INSERT INTO c_supplier VALUES (1, 'SUP01', '供应商甲');

INSERT INTO users VALUES
  (1, '管理员', 'admin@example.com', '0192023a7bbd73250516f069df18b500', 1, 'Y',
   '出入库模块,出入库(储位)模块,批发模块,储位模块'),
  (2, '店员', 'plain@example.com', '76b92334a1118f4b626d952b72e1d4c8', 2, 'Y', NULL);

INSERT INTO c_cargotype VALUES (1, 'CT01', '常规');
INSERT INTO c_store_area VALUES (1, 'A', 'A区', 1, 1), (2, 'B', 'B区', 2, 1);
INSERT INTO c_store_location VALUES (1, 'A-01-01', 'A区1排1层', 1, 'A0101', '', 1),
  (2, 'A-01-02', 'A区1排2层', 2, 'A0102', '', 1), (3, 'B-01-01', 'B区1排1层', 1, 'B0101', '', 2);

INSERT INTO m_attribute VALUES (1, '颜色', 1), (2, '尺码组', 2);
INSERT INTO m_color VALUES (1, '黑色'), (2, '白色');
INSERT INTO m_matchsize VALUES (1, 'S', 2), (2, 'M', 2), (3, 'L', 2);
INSERT INTO m_product VALUES (1, 'TX001', '圆领T恤', 99.00, 2, TIMESTAMP '2024-01-01 08:00:00'),
  (2, 'JK001', '休闲夹克', 299.50, 2, TIMESTAMP '2024-01-01 08:00:00'),
  (3, 'KZ001', '直筒裤', 159.00, 2, TIMESTAMP '2024-01-01 08:00:00');
INSERT INTO m_attributesetinstance VALUES (1, '01', 'S', '黑色', 'S'), (2, '01', 'M', '黑色', 'M'),
  (3, '02', 'M', '白色', 'M'), (4, '02', 'L', '白色', 'L');
INSERT INTO m_product_alias VALUES
  (1, '6901000000011', 1, 1, 'TX001 黑色 S', 'Y', TIMESTAMP '2024-01-01 08:00:00'),
  (2, '6901000000028', 1, 2, 'TX001 黑色 M', 'Y', TIMESTAMP '2024-01-01 08:00:00'),
  (3, '6901000000035', 2, 3, 'JK001 白色 M', 'Y', TIMESTAMP '2024-01-02 08:00:00'),
  (4, '6901000000042', 2, 4, 'JK001 白色 L', 'Y', TIMESTAMP '2024-01-02 08:00:00'),
  (5, '6901000000059', 3, 2, 'KZ001 黑色 M', 'Y', TIMESTAMP '2024-01-03 08:00:00'),
  (6, 'OLD0001', 3, 4, 'KZ001 白色 L 停用', 'N', TIMESTAMP '2024-01-03 08:00:00');
INSERT INTO m_teus VALUES (1, 'XM0001', 1, 1, 1, 20, '黑色S整箱'), (2, 'XM0002', 2, 2, 2, 12, '白色M整箱');
INSERT INTO b_po_boxno VALUES (1, 'BOX0001'), (2, 'BOX0002');
INSERT INTO b_wholesale_price VALUES (1, 1, NULL, 'SALE', 60.00), (2, 1, NULL, 'RETSALE', 55.00),
  (3, 1, 2, 'SALE', 58.00), (4, 2, NULL, 'SALE', 180.00), (5, 2, NULL, 'RETSALE', 170.00),
  (6, 3, NULL, 'SALE', 90.00), (7, 3, NULL, 'RETSALE', 85.00);

INSERT INTO fa_storage VALUES (1, 1, 1, 1, 30), (2, 1, 1, 2, 12), (3, 1, 2, 3, 8), (4, 2, 1, 1, 5);
INSERT INTO c_store_location_stock VALUES (1, 1, 1, 1, 10);

INSERT INTO m_inventory VALUES
  (1, 'INV0001', 20240105, 1, '月度盘点', 'INF', 1, TIMESTAMP '2024-01-05 09:00:00',
   TIMESTAMP '2024-01-05 09:00:00', 0, 'Y', 'N', NULL, NULL),
  (2, 'INV0002', 20240103, 1, '期初盘点', 'INR', 2, TIMESTAMP '2024-01-03 09:00:00',
   TIMESTAMP '2024-01-03 09:00:00', 3, 'Y', 'Y', NULL, NULL);
INSERT INTO m_inventory_shelfitem VALUES (1, 2, 'A1', 1, 1, 3);

INSERT INTO m_in VALUES
  (1, 'IN0001', 20240110, 1, '二号店调回', '调拨入库', 1, TIMESTAMP '2024-01-10 10:00:00',
   TIMESTAMP '2024-01-10 10:00:00', 15, 0, 'Y', '二号店', 'N', NULL, NULL),
  (2, 'IN0002', 20240108, 1, '供应商到货', '采购入库', 2, TIMESTAMP '2024-01-08 10:00:00',
   TIMESTAMP '2024-01-08 10:00:00', 4, 4, 'Y', '供应商甲', 'N', NULL, NULL);
INSERT INTO m_initem VALUES (1, 1, 1, 1, 1, 10, 0, 0), (2, 1, 3, 2, 3, 5, 0, 0), (3, 2, 2, 1, 2, 4, 4, 0);
INSERT INTO m_teusin_item VALUES (1, 1, 1, 1, 0);

INSERT INTO m_out VALUES
  (1, 'OUT0001', 20240111, 1, 2, '配货到二号店', '调拨出库', 1, TIMESTAMP '2024-01-11 10:00:00',
   TIMESTAMP '2024-01-11 10:00:00', 7, 0, 'Y', '二号店', 'N', NULL),
  (2, 'OUT0002', 20240109, 1, 2, '补货', '调拨出库', 2, TIMESTAMP '2024-01-09 10:00:00',
   TIMESTAMP '2024-01-09 10:00:00', 1, 1, 'Y', '二号店', 'N', NULL);
INSERT INTO m_outitem VALUES (1, 1, 1, 1, 1, 5, 0), (2, 1, 2, 1, 2, 2, 0), (3, 2, 3, 2, 3, 1, 1);
INSERT INTO m_teusout_item VALUES (1, 1, 2, 1, 0);

INSERT INTO m_out_pickup VALUES (1, 1, 1, 'PK0001', 1, '拣货单一', 1, 'Y', TIMESTAMP '2024-01-11 11:00:00'),
  (2, 2, 1, 'PK0002', 1, '拣货单二', 2, 'Y', TIMESTAMP '2024-01-09 11:00:00');
INSERT INTO m_out_pickupitem VALUES (1, 1, 1, 1, 1, 5, 0), (2, 1, 2, 1, 2, 2, 0), (3, 2, 3, 2, 3, 1, 1);

INSERT INTO m_pallet_out VALUES (1, 'PL0001', 'PLO0001', 1, '一号托盘', 1, NULL),
  (2, 'PL0002', 'PLO0002', 1, '二号托盘', 2, NULL);
INSERT INTO rela_m_in VALUES (1, 1, 1, 1, 3, 15), (2, 2, 1, 2, 1, 4);
