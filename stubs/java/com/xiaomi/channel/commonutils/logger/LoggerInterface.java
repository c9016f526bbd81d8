/*
 * Stand-in for com.xiaomi.channel.commonutils.logger.LoggerInterface of the Xiaomi push SDK (a
 * vendor jar that no registry serves): the log sink interface MainViewModel implements.
 */
package com.xiaomi.channel.commonutils.logger;

public interface LoggerInterface {

    void setTag(String tag);

    void log(String message, Throwable t);

    void log(String message);
}
