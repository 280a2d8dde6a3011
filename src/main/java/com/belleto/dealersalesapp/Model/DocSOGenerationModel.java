/*
 * Bundles one DocSoGenerationMaster, a list of DocSoGenerationDetails and an empId string into a
 * single object.
 */
package com.belleto.dealersalesapp.Model;

import java.util.List;

public class DocSOGenerationModel {

    /**
     * The fields share their types' names. Java keeps types and variables apart, but inside an
     * expression the name DocSoGenerationMaster refers to the field, not the class.
     */
    private DocSoGenerationMaster DocSoGenerationMaster;
    private List<DocSoGenerationDetails> DocSoGenerationDetails;
    private String empId;

    public DocSoGenerationMaster getDocSoGenerationMaster() {
        return DocSoGenerationMaster;
    }

    public List<DocSoGenerationDetails> getDocSoGenerationDetails() {
        return DocSoGenerationDetails;
    }

    public String getEmpId() {
        return empId;
    }

    public void setDocSoGenerationMaster(DocSoGenerationMaster docSoGenerationMaster) {
        DocSoGenerationMaster = docSoGenerationMaster;
    }

    /**
     * Stores the list reference as given, so later changes the caller makes to that list show
     * through the getter.
     */
    public void setDocSoGenerationDetails(List<DocSoGenerationDetails> docSoGenerationDetails) {
        DocSoGenerationDetails = docSoGenerationDetails;
    }

    public void setEmpId(String empId) {
        this.empId = empId;
    }
}
