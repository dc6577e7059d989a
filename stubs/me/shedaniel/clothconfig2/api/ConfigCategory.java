// Stand-in for Cloth Config's ConfigCategory: its entries in order.
package me.shedaniel.clothconfig2.api;

import java.util.ArrayList;

public class ConfigCategory extends ArrayList<FieldBuilder<?>> {
    public ConfigCategory addEntry(FieldBuilder<?> entry) {
        add(entry);
        return this;
    }
}
