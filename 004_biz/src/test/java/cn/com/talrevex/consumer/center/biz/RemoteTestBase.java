package cn.com.talrevex.consumer.center.biz;

import java.io.IOException;
import java.net.ServerSocket;
import java.util.UUID;

import javax.sql.DataSource;

import org.apache.dubbo.config.ReferenceConfig;
import org.springframework.boot.SpringApplication;
import org.springframework.context.ConfigurableApplicationContext;
import org.springframework.jdbc.core.JdbcTemplate;

/**
 * Starts the program once, as its main class does, on a free Dubbo port, and calls its services
 * over the network through Dubbo references. MariaDB (with the schema) and Redis must be up.
 */
public abstract class RemoteTestBase {

    private static final int PORT = freePort();

    private static final ConfigurableApplicationContext CONTEXT = SpringApplication.run(
            ConsumerCenterApplication.class, "--dubbo.protocol.port=" + PORT, "--dubbo.application.qos-enable=false");

    private static int freePort() {
        try (ServerSocket socket = new ServerSocket(0)) {
            return socket.getLocalPort();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    protected static <T> T reference(Class<T> type) {
        ReferenceConfig<T> reference = new ReferenceConfig<>();
        reference.setInterface(type);
        reference.setUrl("dubbo://127.0.0.1:" + PORT);
        return reference.get();
    }

    /**
     * Direct access to a database (consumer, credits or signRecord), for data the services do not
     * write and for checking where they write.
     */
    protected static JdbcTemplate jdbc(String database) {
        return new JdbcTemplate(CONTEXT.getBean(database + "DataSource", DataSource.class));
    }

    /**
     * Ids and names no earlier run used.
     */
    protected static String unique(String prefix) {
        return prefix + UUID.randomUUID();
    }

    protected static long uniqueAppId() {
        return Math.abs(UUID.randomUUID().getLeastSignificantBits() % 1_000_000_000_000L);
    }
}
