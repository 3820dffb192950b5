package com.calravex.calravex.common.data.model.schedule;

/**
 * A row of a schedule list; its item type is the row's layout id. Java, so that Kotlin callers
 * can read it as the property itemType while Kotlin rows override getItemType().
 */
public interface SectionItem {
    int getItemType();
}
