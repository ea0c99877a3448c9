-- The consumer center's three databases and every table its statements name, with each shard:
-- consumer_NNNN by consumer id / 10,000,000 (ids below one billion), map_consumer_NNNN by
-- appId % 1024, sign_record_NN by consumer id % 16. Loading it again keeps the data:
--   mariadb -uroot < 004_biz/src/main/resources/db/schema.sql

CREATE DATABASE IF NOT EXISTS consumer DEFAULT CHARACTER SET utf8mb4;
CREATE DATABASE IF NOT EXISTS credits DEFAULT CHARACTER SET utf8mb4;
CREATE DATABASE IF NOT EXISTS signRecord DEFAULT CHARACTER SET utf8mb4;

DELIMITER //
BEGIN NOT ATOMIC
  FOR i IN 0..99 DO
    EXECUTE IMMEDIATE CONCAT('CREATE TABLE IF NOT EXISTS consumer.consumer_', LPAD(i, 4, '0'), ' (
      id BIGINT NOT NULL PRIMARY KEY,
      app_id BIGINT NOT NULL,
      partner_user_id VARCHAR(255) NOT NULL,
      credits BIGINT NOT NULL DEFAULT 0,
      vip_level INT NOT NULL DEFAULT 0,
      level VARCHAR(64),
      unread_count INT NOT NULL DEFAULT 0,
      last_alipay VARCHAR(255),
      last_realname VARCHAR(255),
      last_qq VARCHAR(64),
      last_phone VARCHAR(64),
      addr_name VARCHAR(255),
      addr_province VARCHAR(255),
      addr_city VARCHAR(255),
      addr_area VARCHAR(255),
      addr_detail VARCHAR(1024),
      addr_phone VARCHAR(64),
      gmt_create DATETIME NOT NULL DEFAULT CURRENT_TIMESTAMP,
      UNIQUE KEY uk_app_partner_user (app_id, partner_user_id))');
  END FOR;
  FOR i IN 0..1023 DO
    EXECUTE IMMEDIATE CONCAT('CREATE TABLE IF NOT EXISTS consumer.map_consumer_', LPAD(i, 4, '0'), ' (
      app_id BIGINT NOT NULL,
      partner_user_id VARCHAR(255) NOT NULL,
      consumer_id BIGINT NOT NULL,
      gmt_create DATETIME NOT NULL DEFAULT CURRENT_TIMESTAMP,
      PRIMARY KEY (app_id, partner_user_id),
      KEY idx_consumer_id (consumer_id))');
  END FOR;
  FOR i IN 0..15 DO
    EXECUTE IMMEDIATE CONCAT('CREATE TABLE IF NOT EXISTS signRecord.sign_record_', LPAD(i, 2, '0'), ' (
      id BIGINT NOT NULL AUTO_INCREMENT PRIMARY KEY,
      consumer_id BIGINT NOT NULL,
      app_id BIGINT,
      sign_type INT,
      sign_day INT NOT NULL DEFAULT 0,
      first_sign_day DATETIME,
      end_sign_day DATETIME,
      UNIQUE KEY uk_consumer_id (consumer_id))');
  END FOR;
END //
DELIMITER ;

CREATE TABLE IF NOT EXISTS credits.consumer_extra (
  id BIGINT NOT NULL AUTO_INCREMENT PRIMARY KEY,
  consumer_id BIGINT NOT NULL,
  type VARCHAR(64) NOT NULL,
  json TEXT,
  UNIQUE KEY uk_consumer_type (consumer_id, type)
);

CREATE TABLE IF NOT EXISTS credits.consumer_footprint (
  id BIGINT NOT NULL AUTO_INCREMENT PRIMARY KEY,
  consumer_id BIGINT NOT NULL,
  item_footprint TEXT,
  activity_footprint TEXT,
  UNIQUE KEY uk_consumer_id (consumer_id)
);

-- Region codes; its rows are data that its users load. A province has no parent code.
CREATE TABLE IF NOT EXISTS credits.province_city_code (
  code VARCHAR(32) NOT NULL PRIMARY KEY,
  name VARCHAR(64) NOT NULL,
  parent_code VARCHAR(32),
  KEY idx_name (name)
);

CREATE TABLE IF NOT EXISTS signRecord.sign_config (
  app_id BIGINT NOT NULL PRIMARY KEY,
  sign_type INT NOT NULL,
  sign_credits VARCHAR(1024),
  sign_info_url VARCHAR(1024),
  switches BIGINT
);

CREATE TABLE IF NOT EXISTS signRecord.sign_log (
  id BIGINT NOT NULL AUTO_INCREMENT PRIMARY KEY,
  log_id BIGINT NOT NULL,
  consumer_id BIGINT,
  credits INT,
  sign_type INT,
  log_statue INT NOT NULL DEFAULT 0,
  biz_id VARCHAR(255),
  gmt_create DATETIME NOT NULL DEFAULT CURRENT_TIMESTAMP,
  UNIQUE KEY uk_log_id (log_id),
  KEY idx_consumer_time (consumer_id, gmt_create)
);
