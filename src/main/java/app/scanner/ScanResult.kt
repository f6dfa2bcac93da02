package app.scanner

/**
 * What the barcode scanner read: the code's contents and the name of its format (a QR code or one
 * of the product barcode formats).
 */
class ScanResult(val upcContents: String, val formatName: String?)
