package pairing

/** The base of the pairing failures the phone screen tells apart (app.pairing's). */
typealias PairingException = app.pairing.PairingRequestException

/** A reply the app could not read. */
typealias UnexpectedPairingException = app.pairing.UnexpectedResponseException
