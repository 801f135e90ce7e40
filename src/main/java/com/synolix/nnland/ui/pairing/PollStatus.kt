package com.synolix.nnland.ui.pairing

import app.pairing.EncryptedEnvelope

/** What one poll of a pairing reports, as the TV screen tells the cases apart. */
sealed class PollStatus {
    /** The phone has not redeemed the code yet. */
    object Pending : PollStatus()

    /** The code ran out; the screen starts a new pairing. */
    object Expired : PollStatus()

    /** The phone sent its session, encrypted for this TV's key. */
    class Activated(val encrypted: EncryptedEnvelope) : PollStatus()
}
