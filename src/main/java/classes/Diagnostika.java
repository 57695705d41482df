package classes;

// Spusteni diagnostiky: overi sit a verzi, pak provede kompletni test
public class Diagnostika {

	public static void main(String[] args) {
		if (!new OvereniDurnetSite().jsemVSitiDurnet()) {
			System.out.println("Diagnostika funguje pouze v síti Sitnet.example.");
			return;
		}
		if (!new VerzeDiagnostiky("1.5").jsemAktualni()) {
			System.out.println("Byla vydána nová verze diagnostiky. Stáhněte si ji prosím.");
			return;
		}
		System.out.println(new TestKomplet().start());
	}
}
