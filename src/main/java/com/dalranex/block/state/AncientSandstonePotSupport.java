/*
 * Three support kinds, each returning its lowercase name from m_7912_ as StringRepresentable
 * requires.
 */
package com.dalranex.block.state;

import net.minecraft.util.StringRepresentable;

public enum AncientSandstonePotSupport implements StringRepresentable {
    NONE("none"),
    TRAY("tray"),
    HANDLE("handle");

    private final String name;

    AncientSandstonePotSupport(String name) {
        this.name = name;
    }

    @Override
    public String m_7912_() {
        return name;
    }
}
