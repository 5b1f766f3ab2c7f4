package com.google.android.gms.measurement.internal;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.common.util.VisibleForTesting;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

/**
 * Base for audience filter evaluation; every matcher returns null rather than false when the
 * predicate or input cannot be evaluated, so callers can tell "unknown" from "no match".
 */
abstract class o0OOO0OO {
    final String OooO00o;
    final int OooO0O0;
    Boolean OooO0OO;
    Boolean OooO0Oo;
    Long OooO0o;
    Long OooO0o0;

    abstract int OooO00o();

    abstract boolean OooO0O0();

    abstract boolean OooO0OO();

    @VisibleForTesting
    static Boolean OooOO0(Boolean result, boolean negate) {
        if (result == null) {
            return null;
        }
        return result.booleanValue() != negate;
    }

    o0OOO0OO(String key, int type) {
        this.OooO00o = key;
        this.OooO0O0 = type;
    }

    /**
     * 匹配字符
     */
    private static Boolean OooO0Oo(String str, int operatorType, boolean isCase, String subStr, List<String> subList, String regexStr, zzeh logger) {
        // Operator 7 needs a non-empty list; every other operator needs a comparison string, and a
        // missing one yields null.
        if (operatorType == 7) {
            if (subList == null || subList.isEmpty()) {
                return null;
            }
        } else if (subStr == null) {
            return null;
        }
        // Regex (2) keeps the input as is and relies on pattern flags; other case-insensitive
        // operators compare uppercased text against operands the caller already uppercased.
        if (!isCase && operatorType != 2) {
            str = str.toUpperCase(Locale.ENGLISH);
        }

        if (operatorType == 3) {
            // 前缀匹配
            return str.startsWith(subStr);
        } else if (operatorType == 4) {
            // 后缀匹配
            return str.endsWith(subStr);
        } else if (operatorType == 5) {
            // 包含匹配
            return str.contains(subStr);
        } else if (operatorType == 6) {
            // 相等匹配
            return str.equals(subStr);
        } else if (operatorType == 7) {
            // 在列表中匹配
            if (subList == null) {
                return null;
            }
            return subList.contains(str);
        } else {
            // Any operator other than 2 to 7 is unknown and yields null.
            if (operatorType != 2) {
                return null;
            }

            if (regexStr == null) {
                // 正则表达式为空
                return null;
            }

            // Case-insensitive regex uses the Unicode-aware flag instead of uppercasing, since
            // uppercasing would change what the pattern sees.
            int i = isCase ? 0 : Pattern.CASE_INSENSITIVE | Pattern.UNICODE_CASE;
            try {
                return Pattern.compile(regexStr, i).matcher(str).matches();
            } catch (PatternSyntaxException e) {
                if (logger != null) {
                    logger.zzk().zzb("Invalid regular expression in REGEXP audience filter. expression", regexStr);
                }
                return null;
            }
        }
    }


    @VisibleForTesting
    static Boolean OooO0o(String str, com.google.android.gms.internal.measurement.zzey predicate,
                          zzeh logger) {
        String value;
        String upperStr;
        List<String> subList;
        Preconditions.checkNotNull(predicate);
        if (str == null) {
            return null;
        }
        if (!predicate.zzi()) {
            return null;
        }
        // Operator 1 is never evaluated and always gives null.
        if (predicate.zzj() == 1) {
            return null;
        }
        if (predicate.zzj() == 7) {
            if (predicate.zza() == 0) {
                return null;
            }
        } else if (!predicate.zzh()) {
            return null;
        }

        int operatorType = predicate.zzj();
        boolean caseSensitive = predicate.zzf();
        // The operand is uppercased only for case-insensitive operators 3 to 6; regex and list
        // operators leave it unchanged.
        if (caseSensitive || operatorType == 2 || operatorType == 7) {
            value = predicate.zzd();
        } else {
            value = predicate.zzd().toUpperCase(Locale.ENGLISH);
        }

        if (predicate.zza() == 0) {
            subList = null;
        } else {
            List<String> values = predicate.zze();
            if (caseSensitive) {
                subList = values;
            } else {
                // List entries are uppercased into a fresh read-only list so the predicate's own
                // list is not altered.
                ArrayList arrayList = new ArrayList(values.size());
                for (String item : values) {
                    arrayList.add(item.toUpperCase(Locale.ENGLISH));
                }
                subList = Collections.unmodifiableList(arrayList);
            }
        }
        // Only regex mode passes the operand as the pattern; for other modes the pattern argument
        // is null.
        if (operatorType == 2) {
            upperStr = value;
        } else {
            upperStr = null;
        }
        return OooO0Oo(str, operatorType, caseSensitive, value, subList, upperStr, logger);
    }

    static Boolean OooO(String str, com.google.android.gms.internal.measurement.zzer numericPredicate) {
        // Strings the numeric check rejects give null before BigDecimal parsing is attempted.
        if (!zzkv.OooOoo(str)) {
            return null;
        }
        try {
            return OooO0o0(new BigDecimal(str), numericPredicate, 0.0d);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    @VisibleForTesting
    static Boolean OooO0o0(BigDecimal bigDecimal, com.google.android.gms.internal.measurement.zzer numericPredicate, double d) {
        boolean matches;
        BigDecimal min;
        Boolean between;
        BigDecimal max;
        BigDecimal target;
        Preconditions.checkNotNull(numericPredicate);
        if (!numericPredicate.zzg()) {
            return null;
        }
        // Operator 1 never evaluates; operator 5 needs both bounds, the rest need a single
        // comparison value.
        if (numericPredicate.zzm() == 1) {
            return null;
        }
        if (numericPredicate.zzm() == 5) {
            if (!numericPredicate.zzk() || !numericPredicate.zzj()) {
                return null;
            }
        } else if (!numericPredicate.zzh()) {
            return null;
        }
        int operator = numericPredicate.zzm();
        if (numericPredicate.zzm() == 5) {
            if (!zzkv.OooOoo(numericPredicate.zze()) || !zzkv.OooOoo(numericPredicate.zzd())) {
                return null;
            }
            try {
                min = new BigDecimal(numericPredicate.zze());
                max = new BigDecimal(numericPredicate.zzd());
                target = null;
            } catch (NumberFormatException e) {
                return null;
            }
        } else if (!zzkv.OooOoo(numericPredicate.zzc())) {
            return null;
        } else {
            try {
                target = new BigDecimal(numericPredicate.zzc());
                max = null;
                min = max;
            } catch (NumberFormatException e) {
                return null;
            }
        }
        boolean isBetween = operator == 5;
        if (isBetween ? min == null : target == null) {
            return null;
        }

        // Shifted operator: 1 is less-than (2), 2 is greater-than (3), 3 is equal (4), 4 is
        // between (5).
        int i = operator - 1;
        if (i == 1) {
            if (target == null) {
                return null;
            }
            // 小于
            return bigDecimal.compareTo(target) < 0;
        } else if (i != 2) {
            if (i == 3) {
                if (target == null) {
                    return null;
                }
                // For doubles, equality allows a window of two ulps each side, exclusive. Example:
                // target 1.0 with d = 2.2e-16 matches only values strictly between 1 - 4.4e-16 and
                // 1 + 4.4e-16.
                if (d != 0.0d) {
                    BigDecimal subtract = target.subtract(new BigDecimal(d).multiply(new BigDecimal(2)));
                    BigDecimal add = target.add(new BigDecimal(d).multiply(new BigDecimal(2)));
                    if (bigDecimal.compareTo(subtract) <= 0 || bigDecimal.compareTo(add) >= 0) {
                        matches = false;
                    } else {
                        matches = true;
                    }
                    return matches;
                }
                // compareTo ignores scale, so 1.0 equals 1.00 here where equals would not.
                if (bigDecimal.compareTo(target) != 0) {
                    matches = false;
                } else {
                    matches = true;
                }
                return matches;
            } else if (i != 4) {
                return null;
            } else {
                if (min == null) {
                    return null;
                }
                // Between is inclusive at both bounds; min larger than max never matches.
                if (bigDecimal.compareTo(min) < 0 || bigDecimal.compareTo(max) > 0) {
                    between = false;
                } else {
                    between = true;
                }
                return between;
            }
        } else if (target == null) {
            return null;
        } else {
            // 大于
            return bigDecimal.compareTo(target) > 0;
        }
    }

    static Boolean OooO0oO(double doubleValue, com.google.android.gms.internal.measurement.zzer numericPredicate) {
        try {
            // The ulp of the value sets the tolerance so rounding in the double does not defeat
            // equality. A NaN or infinite double makes the BigDecimal constructor throw
            // NumberFormatException, which yields null.
            return OooO0o0(new BigDecimal(doubleValue), numericPredicate, Math.ulp(doubleValue));
        } catch (NumberFormatException e) {
            return null;
        }
    }

    static Boolean OooO0oo(long longValue, com.google.android.gms.internal.measurement.zzer numerPredicate) {
        try {
            // Longs convert exactly, so equality uses no tolerance.
            return OooO0o0(new BigDecimal(longValue), numerPredicate, 0.0d);
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
