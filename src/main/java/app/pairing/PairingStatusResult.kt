package app.pairing

/** What a poll reports: still pending, expired, or activated with the envelope ([ActivatedResult]). */
abstract class PairingStatusResult {
    object Pending : PairingStatusResult()
    object Expired : PairingStatusResult()
}
