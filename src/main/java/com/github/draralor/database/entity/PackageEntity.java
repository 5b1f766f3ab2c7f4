/*
 * Plain holder for a package name, an optional display name and one of four list-type codes.
 */
package com.github.draralor.database.entity;

import java.util.Objects;

public class PackageEntity {
    public static final int TYPE_APP = 1;
    public static final int TYPE_MORE_APP = 2;
    public static final int TYPE_RECOMMEND = 3;
    public static final int TYPE_EDIT_APP = 4;

    public String packageName;
    public String appName;
    public int type;

    public PackageEntity(int type, String pkgName) {
        this.type = type;
        this.packageName = pkgName;
    }

    /**
     * Identity rests on packageName alone, so entries with the same package but a different type
     * or appName count as equal. Sets and lookups keep only one of them. Two null package names
     * are also equal.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj == null || getClass() != obj.getClass()) return false;
        PackageEntity that = (PackageEntity) obj;
        return Objects.equals(packageName, that.packageName);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(packageName);
    }
}
