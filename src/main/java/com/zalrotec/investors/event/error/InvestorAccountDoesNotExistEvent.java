/*
 * Event parameterised with Void that adds no members, so only its type distinguishes it.
 */
package com.zalrotec.investors.event.error;

import com.zalrotec.investors.event.Event;

public final class InvestorAccountDoesNotExistEvent extends Event<Void> {
}
