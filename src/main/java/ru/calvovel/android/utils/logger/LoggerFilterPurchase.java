/*
 * Logback filter for the purchase log: it returns NEUTRAL only when the logger name lacks the ORM
 * tag and the raw message contains the purchase tag. It denies everything else.
 */
package ru.calvovel.android.utils.logger;

import ch.qos.logback.classic.spi.ILoggingEvent;
import ch.qos.logback.core.filter.Filter;
import ch.qos.logback.core.spi.FilterReply;

class LoggerFilterPurchase extends Filter<ILoggingEvent>{

    @Override
    public FilterReply decide(ILoggingEvent event) {
        if (!event.getLoggerName().contains(LoggerUtils.ORM_LOG_TAG) && event.getMessage().contains(LoggerUtils.PURCHASE_LOG_TAG)){
            return FilterReply.NEUTRAL;
        } else {
            return FilterReply.DENY;
        }
    }
}
