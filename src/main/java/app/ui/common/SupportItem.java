/*
 * Immutable value describing one support entry: an icon resource, an optional title, and a
 * subtitle and url that are checked non-null at construction. equals, hashCode and toString
 * compare, hash and print all four fields in declaration order.
 */
package app.ui.common;

import app.inject.SwitchingProviderFactory;
import app.util.HashUtils;

import z3.Intrinsics;

public final class SupportItem {
    public final int iconRes;
    public final String title;
    public final String subtitle;
    public final String url;

    public SupportItem(int iconRes, String title, String subtitle, String url) {
        Intrinsics.checkNotNullParameter(subtitle, "subtitle");
        Intrinsics.checkNotNullParameter(url, "url");
        this.iconRes = iconRes;
        this.title = title;
        this.subtitle = subtitle;
        this.url = url;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SupportItem)) {
            return false;
        }
        SupportItem that = (SupportItem) other;
        // Fields are compared with Intrinsics.areEqual, so two null titles count as equal.
        if (this.iconRes != that.iconRes || !Intrinsics.areEqual(this.title, that.title)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.subtitle, that.subtitle)) {
            return false;
        }
        return Intrinsics.areEqual(this.url, that.url);
    }

    @Override
    public final int hashCode() {
        int result = this.iconRes * 31;
        result = HashUtils.combineHash(result, 31, this.title);
        result = HashUtils.combineHash(result, 31, this.subtitle);
        // The url can be hashed directly because the constructor rejects null. Its hash is added
        // last, without a further multiply.
        return this.url.hashCode() + result;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("SupportItem(iconRes=");
        sb.append(this.iconRes);
        sb.append(", title=");
        sb.append(this.title);
        sb.append(", subtitle=");
        sb.append(this.subtitle);
        sb.append(", url=");
        // The text starts with "SupportItem(iconRes=" followed by each field in order.
        // SwitchingProviderFactory.finishString receives the builder, the url and the closing
        // parenthesis.
        return SwitchingProviderFactory.finishString(sb, this.url, ")");
    }
}
