package app.dispatch

/** A copy of the quote form with the named fields replaced. */
fun GetQuoteForm.copy(
    registration: String = this.registration,
    brand: String = this.brand,
    model: String = this.model,
    year: String = this.year,
    tyreSize: String = this.tyreSize,
): GetQuoteForm = GetQuoteForm().also {
    it.registration = registration
    it.brand = brand
    it.model = model
    it.year = year
    it.tyreSize = tyreSize
}
