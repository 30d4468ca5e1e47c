package testing;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.content.pm.SigningInfo;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowApplicationPackageManager;

import java.io.FileInputStream;
import java.io.IOException;
import java.security.GeneralSecurityException;
import java.security.cert.Certificate;
import java.security.cert.CertificateFactory;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

/**
 * The phone's package manager where Robolectric's falls short (its app is unsigned, and its archive parser
 * verifies no signature): the installed app carries its maker's certificate (stubs/maker.pem), and a package
 * archive's signers are read from its JAR signature. Used with @Config(shadows = PhonePackages.class).
 */
@Implements(className = "android.app.ApplicationPackageManager", isInAndroidSdk = false)
public class PhonePackages extends ShadowApplicationPackageManager {
    @Implementation
    @Override
    protected PackageInfo getPackageInfo(String name, int flags) throws PackageManager.NameNotFoundException {
        PackageInfo info = super.getPackageInfo(name, flags);
        if ((flags & PackageManager.GET_SIGNING_CERTIFICATES) != 0 && name.equals(RuntimeEnvironment.getApplication().getPackageName())) {
            try (FileInputStream in = new FileInputStream("stubs/maker.pem")) {
                info.signingInfo = signers(new Certificate[]{CertificateFactory.getInstance("X.509").generateCertificate(in)});
            } catch (IOException | GeneralSecurityException e) {
                throw new IllegalStateException(e);
            }
        }
        return info;
    }

    @Implementation
    @Override
    protected PackageInfo getPackageArchiveInfo(String path, int flags) {
        PackageInfo info = super.getPackageArchiveInfo(path, flags & ~PackageManager.GET_SIGNING_CERTIFICATES);
        if (info == null || (flags & PackageManager.GET_SIGNING_CERTIFICATES) == 0) return info;
        try (JarFile jar = new JarFile(path, true)) {
            JarEntry manifest = jar.getJarEntry("AndroidManifest.xml");
            jar.getInputStream(manifest).readAllBytes(); // checks it against the signature
            info.signingInfo = manifest.getCertificates() == null ? null : signers(manifest.getCertificates());
            return info;
        } catch (IOException | GeneralSecurityException | SecurityException e) {
            return null; // a broken signature: the package cannot be read
        }
    }

    private static SigningInfo signers(Certificate[] certs) throws GeneralSecurityException {
        Signature[] signatures = new Signature[certs.length];
        for (int i = 0; i < certs.length; i++) signatures[i] = new Signature(certs[i].getEncoded());
        SigningInfo info = new SigningInfo();
        Shadows.shadowOf(info).setSignatures(signatures);
        return info;
    }
}
