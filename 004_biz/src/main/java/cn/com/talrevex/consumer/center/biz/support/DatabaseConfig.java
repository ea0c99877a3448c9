/*
 * Builds, for each of three databases, a Hikari pool, a transaction manager over that pool and a
 * MyBatis SqlSessionTemplate over it, all sharing one URL prefix and one set of credentials. Each
 * database name is appended to the mariadb.url property to form its JDBC URL. The bean methods
 * call one another inside this @Configuration class, so Spring's proxying gives every caller the
 * same DataSource bean rather than opening a new pool.
 */
package cn.com.talrevex.consumer.center.biz.support;

import com.zaxxer.hikari.HikariDataSource;

import javax.sql.DataSource;

import org.mybatis.spring.SqlSessionFactoryBean;
import org.mybatis.spring.SqlSessionTemplate;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.core.io.support.PathMatchingResourcePatternResolver;
import org.springframework.jdbc.datasource.DataSourceTransactionManager;

/**
 * One DataSource, transaction manager and SqlSessionTemplate for each database that DsConstants
 * names. The transaction managers go by those names, as @Transactional("consumer") asks; the
 * SqlSessionTemplates by the name followed by "SqlSessionTemplate", as BaseDao asks, and each
 * loads the statements of mapper/{name}/.
 */
@Configuration
public class DatabaseConfig {

    @Value("${mariadb.url}")
    private String url;

    @Value("${mariadb.username}")
    private String username;

    @Value("${mariadb.password}")
    private String password;

    @Bean
    public DataSource consumerDataSource() {
        return dataSource(DsConstants.DATABASE_CONSUMER);
    }

    @Bean
    public DataSource creditsDataSource() {
        return dataSource(DsConstants.DATABASE_CREDITS);
    }

    @Bean
    public DataSource signRecordDataSource() {
        return dataSource(DsConstants.DATABASE_SIGN_RECORD);
    }

    @Bean(name = DsConstants.DATABASE_CONSUMER)
    public DataSourceTransactionManager consumerTransactionManager() {
        return new DataSourceTransactionManager(consumerDataSource());
    }

    @Bean(name = DsConstants.DATABASE_CREDITS)
    public DataSourceTransactionManager creditsTransactionManager() {
        return new DataSourceTransactionManager(creditsDataSource());
    }

    @Bean(name = DsConstants.DATABASE_SIGN_RECORD)
    public DataSourceTransactionManager signRecordTransactionManager() {
        return new DataSourceTransactionManager(signRecordDataSource());
    }

    @Bean
    public SqlSessionTemplate consumerSqlSessionTemplate() throws Exception {
        return sqlSessionTemplate(consumerDataSource(), DsConstants.DATABASE_CONSUMER);
    }

    @Bean
    public SqlSessionTemplate creditsSqlSessionTemplate() throws Exception {
        return sqlSessionTemplate(creditsDataSource(), DsConstants.DATABASE_CREDITS);
    }

    @Bean
    public SqlSessionTemplate signRecordSqlSessionTemplate() throws Exception {
        return sqlSessionTemplate(signRecordDataSource(), DsConstants.DATABASE_SIGN_RECORD);
    }

    private DataSource dataSource(String database) {
        HikariDataSource dataSource = new HikariDataSource();
        // The URL is plain string concatenation, so a missing trailing slash in url runs the
        // prefix and the database name together.
        dataSource.setJdbcUrl(url + database);
        dataSource.setUsername(username);
        dataSource.setPassword(password);
        return dataSource;
    }

    private SqlSessionTemplate sqlSessionTemplate(DataSource dataSource, String database) throws Exception {
        org.apache.ibatis.session.Configuration configuration = new org.apache.ibatis.session.Configuration();
        // Lets MyBatis fill a camelCase property such as consumerId from a consumer_id column
        // without an explicit result map.
        configuration.setMapUnderscoreToCamelCase(true);
        SqlSessionFactoryBean factory = new SqlSessionFactoryBean();
        factory.setDataSource(dataSource);
        factory.setConfiguration(configuration);
        // Only XML files directly in mapper/{database}/ are loaded, not subfolders, and a
        // statement placed in another database's folder runs against that other pool.
        factory.setMapperLocations(new PathMatchingResourcePatternResolver()
                .getResources("classpath:mapper/" + database + "/*.xml"));
        // getObject builds the SqlSessionFactory right away, so a malformed mapper XML fails at
        // application startup rather than at the first query.
        return new SqlSessionTemplate(factory.getObject());
    }
}
