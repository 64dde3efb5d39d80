/*
 * X509TrustManager that accepts a server chain only if every platform default trust manager
 * accepts it and its first certificate matches a pinned public key or a pinned whole certificate.
 * The constructor decodes the Base64 inputs once into byte arrays. checkServerTrusted runs the
 * default CA validation first, then compares certificate 0 against those arrays, checking keys
 * before certificates.
 */
package com.pridelor.libbase.count.sdk;

import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.security.KeyStore;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

public final class PublicKeyPinningTrustManager implements X509TrustManager {

    private final List<byte[]> trustedKeys;
    private final List<byte[]> trustedCerts;

    public PublicKeyPinningTrustManager(String[] base64PublicKeyList, String[] base64CertList) throws CertificateException {
        // At least one list must be non-null and non-empty; a null list is treated as empty, so
        // (null, [one cert]) is accepted.
        if ((base64PublicKeyList == null || base64PublicKeyList.length == 0) &&
                (base64CertList == null || base64CertList.length == 0))
            throw new IllegalArgumentException("You must specify non-empty keys list or certs list");

        trustedKeys = new ArrayList<>();
        if (base64PublicKeyList != null) {
            // Each key entry is itself a Base64 X.509 certificate, and only its public key's
            // encoded bytes are kept, so any certificate carrying that key will match later. An
            // entry that fails to parse as a certificate makes the constructor throw
            // CertificateException.
            for (String base64PubKey : base64PublicKeyList) {
                CertificateFactory factory = CertificateFactory.getInstance("X.509");
                ByteArrayInputStream keyStream = new ByteArrayInputStream(Base64.decode(base64PubKey, Base64.DEFAULT));
                Certificate theCertificate = factory.generateCertificate(keyStream);
                byte[] publicKeyBytes = theCertificate.getPublicKey().getEncoded();
                trustedKeys.add(publicKeyBytes);
            }
        }

        trustedCerts = new ArrayList<>();
        if (base64CertList != null) {
            // Certificate entries keep the full encoded certificate, so only that exact
            // certificate matches.
            for (String base64PubCert : base64CertList) {
                CertificateFactory factory = CertificateFactory.getInstance("X.509");
                ByteArrayInputStream keyStream = new ByteArrayInputStream(Base64.decode(base64PubCert, Base64.DEFAULT));
                Certificate theCertificate = factory.generateCertificate(keyStream);
                byte[] certBytes = theCertificate.getEncoded();
                trustedCerts.add(certBytes);
            }
        }
    }

    @Override
    public void checkClientTrusted(X509Certificate[] xcs, String string) {
        throw new UnsupportedOperationException("checkClientTrusted: Not supported yet.");
    }

    @Override
    public void checkServerTrusted(X509Certificate[] xcs, String string) throws CertificateException {

        // A null or empty chain throws IllegalArgumentException rather than CertificateException.
        if (xcs == null)
            throw new IllegalArgumentException("PublicKeyManager: X509Certificate array is null");

        if (!(xcs.length > 0))
            throw new IllegalArgumentException("PublicKeyManager: X509Certificate is empty");

        // Perform default CA validation
        try {
            TrustManagerFactory tmf = TrustManagerFactory.getInstance("X509");
            tmf.init((KeyStore) null); // using null here initialises the TMF with the default trust store.

            // Every default trust manager must accept the chain; the first rejection, or any other
            // exception here, is wrapped in a CertificateException and ends the check before
            // pinning.
            for (TrustManager trustManager : tmf.getTrustManagers()) {
                ((X509TrustManager) trustManager).checkServerTrusted(xcs, string);
            }
        } catch (Exception e) {
            throw new CertificateException(e);
        }

        // Pin check: the leaf certificate must match a trusted public key or a trusted certificate
        byte[] serverPubKey = xcs[0].getPublicKey().getEncoded();
        // Only element 0 is compared; the rest of the chain matters only for the CA check above.
        byte[] certByte = xcs[0].getEncoded();

        // A key match returns at once; the certificate list is consulted only when no key matched.
        for (byte[] key : trustedKeys) {
            if (Arrays.equals(key, serverPubKey)) {

                return;
            }
        }
        for (byte[] cert : trustedCerts) {
            if (Arrays.equals(cert, certByte)) {

                return;
            }
        }
        // Reached when neither list matched, which includes the case where the list that could
        // have matched was empty.
        throw new CertificateException("Public keys didn't pass checks");
    }

    @Override
    public X509Certificate[] getAcceptedIssuers() {
        return null;
    }
}
