package cn.com.talrevex.consumer.center.biz.support;

import java.util.List;
import java.util.Map;

import org.mybatis.spring.SqlSessionTemplate;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * Runs a DAO's statements on the database that chooseSchema() names. Each DAO has its own
 * statement namespace, its class name, so "find" in ConsumerDaoImpl is the statement
 * cn.com.talrevex.consumer.center.biz.dao.impl.ConsumerDaoImpl.find.
 */
public abstract class BaseDao {

    /**
     * Every SqlSessionTemplate by bean name: the schema's name followed by "SqlSessionTemplate".
     */
    @Autowired
    private Map<String, SqlSessionTemplate> sqlSessionTemplates;

    protected abstract DatabaseSchema chooseSchema();

    private SqlSessionTemplate getSqlSession() {
        return sqlSessionTemplates.get(chooseSchema().getName() + "SqlSessionTemplate");
    }

    private String getStatement(String statement) {
        return getClass().getName() + "." + statement;
    }

    protected Object selectOne(String statement, Object parameter) {
        return getSqlSession().selectOne(getStatement(statement), parameter);
    }

    protected <E> List<E> selectList(String statement, Object parameter) {
        return getSqlSession().selectList(getStatement(statement), parameter);
    }

    protected int insert(String statement, Object parameter) {
        return getSqlSession().insert(getStatement(statement), parameter);
    }

    protected int update(String statement, Object parameter) {
        return getSqlSession().update(getStatement(statement), parameter);
    }
}
