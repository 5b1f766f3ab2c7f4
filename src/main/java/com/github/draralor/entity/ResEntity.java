package com.github.draralor.entity;

import java.util.Objects;

/**
 * A picture resource: a drawable (resFrom 1), a URL (resFrom 2) or a local file (resFrom 3).
 * Gson stores it by these field names.
 */
public class ResEntity {
    public int resId;
    public int resFrom;
    public int resType;
    public String resName;
    public String resUrl;
    public String path;

    public ResEntity() {
    }

    public ResEntity(int resId, String resName) {
        this.resId = resId;
        this.resName = resName;
        this.resFrom = 1;
        this.resType = 1;
    }

    /**
     * A resFrom other than 2 or 3 leaves both resUrl and path null.
     */
    public ResEntity(String value, int resFrom) {
        this.resFrom = resFrom;
        this.resType = 1;
        if (resFrom == 2) {
            this.resUrl = value;
        } else if (resFrom == 3) {
            this.path = value;
        }
    }

    /**
     * Leaves resFrom and resType at 0.
     */
    public ResEntity(String resName) {
        this.resName = resName;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ResEntity)) {
            return false;
        }
        ResEntity that = (ResEntity) o;
        // resId and resType take no part in equality. Two drawables with the same name are equal
        // even with different ids, and hashCode uses the same four fields.
        return resFrom == that.resFrom && Objects.equals(resName, that.resName)
                && Objects.equals(resUrl, that.resUrl) && Objects.equals(path, that.path);
    }

    @Override
    public int hashCode() {
        return Objects.hash(resFrom, resName, resUrl, path);
    }
}
