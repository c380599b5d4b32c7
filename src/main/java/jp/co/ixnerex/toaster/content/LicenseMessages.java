/*
 * Turns a DRM rights limit into one or two localized messages saying whether, and for how long,
 * the content may be used. describeLicense classifies the limit by its date-range state and its
 * use-count state. It then delegates to expiryText and remainingCountText, which each map one
 * state to a string resource. An unrecognized state in either helper throws an exception built
 * from that state.
 */
package jp.co.ixnerex.toaster.content;

import android.content.Context;
import android.text.format.DateFormat;

import java.util.Date;

import jp.co.ixnerex.drm.android.rights.RightsLimit;
import jp.co.ixnerex.toaster.ResourceIds;

import scala.aw;
import scala.collection.bk;
import scala.collection.bl;

public final class LicenseMessages {
    private final Context context;
    
    public LicenseMessages(Context context) {
        this.context = context;
    }

    /**
     * Returns null for an unlimited count, so describeLicense calls it only once an unlimited
     * count has been ruled out. REMAINING formats limit.count into the N-remaining message.
     */
    private final String remainingCountText(RightsLimit limit, RightsLimit.CountState countState) {
        String contentTitle;
        if (RightsLimit.CountState.UNLIMITED.equals(countState)) {
            contentTitle = null;
        } else if (RightsLimit.CountState.NO_MORE.equals(countState)) {
            contentTitle = context.getString(ResourceIds.string.wsdrm_typical_licenseRemainingCount0);
        } else if (RightsLimit.CountState.REMAINING.equals(countState)) {
            contentTitle = context.getString(ResourceIds.string.wsdrm_typical_licenseRemainingCountN, new Object[]{limit.count});
        } else {
            throw new scala.z(countState);
        }
        return contentTitle;
    }

    /**
     * Like remainingCountText, this yields null for UNLIMITED. Expired and not-yet-started states
     * use fixed messages, while INSIDE formats the range end date with the device's date and time
     * formats.
     */
    private final String expiryText(RightsLimit limit, RightsLimit.LimitState limitState) {
        int errorResourceId;
        String errorMessage;
        if (RightsLimit.LimitState.UNLIMITED.equals(limitState)) {
            errorMessage = null;
        } else {
            if (RightsLimit.LimitState.AFTER_END.equals(limitState)) {
                errorResourceId = ResourceIds.string.wsdrm_typical_licenseExpired;
            } else if (RightsLimit.LimitState.BEFORE_START.equals(limitState)) {
                errorResourceId = ResourceIds.string.wsdrm_typical_licenseBefore;
            } else if (RightsLimit.LimitState.INSIDE.equals(limitState)) {
                Date expiry = limit.range.getEndDate();
                java.text.DateFormat dateFormat = DateFormat.getDateFormat(this.context);
                String format = dateFormat.format(expiry);
                java.text.DateFormat dateFormat2 = DateFormat.getTimeFormat(this.context);
                String timeText = dateFormat2.format(expiry);
                // Returns directly because this message takes date and time arguments instead of
                // going through the shared no-argument lookup below.
                errorMessage = this.context.getString(ResourceIds.string.wsdrm_typical_licenseUntil, format, timeText);
                return errorMessage;
            } else {
                throw new scala.z(limitState);
            }
            errorMessage = this.context.getString(errorResourceId);
        }
        return errorMessage;
    }

    public final bk<String> describeLicense(RightsLimit limit) {
        bk<String> messages;
        // A missing limit means no license has been acquired, which gives a single message.
        if (limit == null) {
            messages = (bk) bl.MODULE$.a(scala.ah.a((Object[]) new String[]{this.context.getString(ResourceIds.string.wsdrm_typical_licenseNotAcquired)}));
        } else {
            // Pairs the date-range state with the count state so the cases below can test both.
            aw<RightsLimit.LimitState, RightsLimit.CountState> states = new aw<RightsLimit.LimitState, RightsLimit.CountState>(limit.range.getState(), (RightsLimit.CountState) limit.getCountState());
            aw<RightsLimit.LimitState, RightsLimit.CountState> limitState = states;

            // Checked first because, with both dimensions unlimited, either helper would return
            // null.
            if (RightsLimit.LimitState.UNLIMITED.equals((RightsLimit.LimitState) limitState.d()) && RightsLimit.CountState.UNLIMITED.equals((RightsLimit.CountState) limitState.e())) {
                String effectiveText = context.getString(ResourceIds.string.wsdrm_typical_licenseNeverExpire);
                return (bk) bl.MODULE$.a(scala.ah.a((Object[]) new String[]{effectiveText}));
            }
            // Only the count is limited here, since the both-unlimited case has already returned.
            // For example, REMAINING with count 3 gives one remaining-count message.
            if (RightsLimit.LimitState.UNLIMITED.equals((RightsLimit.LimitState) limitState.d())) {
                    String countText = remainingCountText(limit, (RightsLimit.CountState) limitState.e());
                    return (bk) bl.MODULE$.a(scala.ah.a((Object[]) new String[]{countText}));
            }
            // Only the date range is limited here, so the single message comes from expiryText.
            if (RightsLimit.CountState.UNLIMITED.equals((RightsLimit.CountState) limitState.e())) {
                    String effectiveText = expiryText(limit, (RightsLimit.LimitState) limitState.d());
                    return (bk) bl.MODULE$.a(scala.ah.a((Object[]) new String[]{effectiveText}));
            }

            // Both dimensions are limited at this point. canContinue is true when the license is
            // used up, either past its end date or with no uses left.
            boolean canContinue = RightsLimit.LimitState.AFTER_END.equals((RightsLimit.LimitState) limitState.d()) ||
                                          RightsLimit.CountState.NO_MORE.equals((RightsLimit.CountState) limitState.e());
            // A license still in force, or not yet started, gets both an expiry message and a
            // remaining-count message, in that order.
            if (!canContinue) {
                    String effectiveText = expiryText(limit, (RightsLimit.LimitState) limitState.d());
                    String countText = remainingCountText(limit, (RightsLimit.CountState) limitState.e());

                    return (bk) bl.MODULE$.a(scala.ah.a((Object[]) new String[]{effectiveText, countText}));
            } else {
                // An exhausted license reports one not-effective message instead of the detailed
                // pair. For example, AFTER_END with 5 uses left gives only this message.
                String effectiveText = context.getString(ResourceIds.string.wsdrm_typical_licenseNotEffective);
                return (bk) bl.MODULE$.a(scala.ah.a((Object[]) new String[]{effectiveText}));
           }
        }
        // Reached only when limit is null, since every non-null path returns earlier.
        return messages;
    }
}
