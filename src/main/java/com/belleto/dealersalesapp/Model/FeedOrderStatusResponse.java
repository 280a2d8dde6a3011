/*
 * Holds one order's status payload: identity fields (OrderId, OrderRefNo, ApprovalStatus,
 * DeleteStatus, Remarks) plus five lists whose element types are the nested classes Sb, So, Do2,
 * Invoice and Payment. Every nested class is a plain record of public fields with matching getters
 * and setters, so the same storage can be read either directly or through the accessors. Nothing
 * here computes, validates or links entries across the lists; any tie between them, such as a
 * shared item_code or invoice_no string, is left to the code that reads them. Sb is the only
 * nested class that overrides equals and hashCode, keyed on item_code.
 */
package com.belleto.dealersalesapp.Model;

import java.util.List;
import java.util.Objects;

/**
 * All fields are public, so callers can bypass the accessors entirely; neither path copies or
 * checks the values it stores.
 */
public class FeedOrderStatusResponse {
    /**
     * With the no-argument constructor these five list fields start as null rather than empty
     * lists, so readers must test for null before iterating.
     */
    public List<Sb> sb ;
    public List<So> so ;
    /**
     * The field has the same name as the nested type Do2. In a type position such as List<Do2> or
     * new Do2() the name means the class, while a bare Do2 in an expression means this field,
     * because Java prefers a variable over a type when a simple name could be either.
     */
    public List<Do2> Do2 ;
    public List<Invoice> invoice ;
    public List<Payment> payments ;
    /**
     * Order identifiers are strings here, while FeedOrderTrackingBody uses an int ERPOrderId; no
     * conversion between the two happens in this class.
     */
    public String OrderId;
    public String OrderRefNo;
    /**
     * ApprovalStatus and DeleteStatus are primitive ints, so a value that was never set reads as 0
     * and cannot be told apart from an explicit 0.
     */
    public int ApprovalStatus;
    public int DeleteStatus;
    public String Remarks;

    /**
     * Returns the stored list itself, not a copy; adding or removing entries through the result
     * changes the list this response holds.
     */
    public List<Sb> getSb() {
        return sb;
    }

    public void setSb(List<Sb> sb) {
        this.sb = sb;
    }

    public List<So> getSo() {
        return so;
    }

    public void setSo(List<So> so) {
        this.so = so;
    }

    public List<Do2> getDo2() {
        return Do2;
    }

    /**
     * The parameter is named aDo because Do2 is also the type name; the unqualified assignment
     * targets the field.
     */
    public void setDo2(List<Do2> aDo) {
        Do2 = aDo;
    }

    public List<Invoice> getInvoice() {
        return invoice;
    }

    public void setInvoice(List<Invoice> invoice) {
        this.invoice = invoice;
    }

    public List<Payment> getPayments() {
        return payments;
    }

    public void setPayments(List<Payment> payments) {
        this.payments = payments;
    }

    public String getOrderId() {
        return OrderId;
    }

    public void setOrderId(String orderId) {
        OrderId = orderId;
    }

    public String getOrderRefNo() {
        return OrderRefNo;
    }

    public void setOrderRefNo(String orderRefNo) {
        OrderRefNo = orderRefNo;
    }

    public int getApprovalStatus() {
        return ApprovalStatus;
    }

    public void setApprovalStatus(int approvalStatus) {
        ApprovalStatus = approvalStatus;
    }

    public int getDeleteStatus() {
        return DeleteStatus;
    }

    public void setDeleteStatus(int deleteStatus) {
        DeleteStatus = deleteStatus;
    }

    public String getRemarks() {
        return Remarks;
    }

    public void setRemarks(String remarks) {
        Remarks = remarks;
    }

    /**
     * Stores each list reference exactly as passed, so the caller and this object share the same
     * list instances, and a null argument stays null.
     */
    public FeedOrderStatusResponse(List<Sb> sb, List<So> so, List<Do2> aDo, List<Invoice> invoice, List<Payment> payments, String orderId, String orderRefNo, int approvalStatus, int deleteStatus, String remarks) {
        this.sb = sb;
        this.so = so;
        Do2 = aDo;
        this.invoice = invoice;
        this.payments = payments;
        OrderId = orderId;
        OrderRefNo = orderRefNo;
        ApprovalStatus = approvalStatus;
        DeleteStatus = deleteStatus;
        Remarks = remarks;
    }

    /**
     * Leaves every reference field null and both status ints at 0; fields must be filled through
     * setters or direct assignment before use.
     */
    public FeedOrderStatusResponse() {
    }

    /**
     * Element type of the sb list, holding booking_no and booking_date with customer, item and
     * pricing values for one row.
     */
    public static class Sb {
        public String booking_no;
        public String booking_date;
        public String customer_name;
        public String group;
        public String item_code;
        public String Item_description;
        public String units;
        /**
         * booking_qty, base_price, commission and retention are kept as strings while total and
         * total_amount are doubles. No parsing or arithmetic links them here, so total is not
         * recomputed when booking_qty or base_price changes.
         */
        public String booking_qty;
        public String base_price;
        public double total;
        public String commission;
        public String retention;
        public double total_amount;
        public String DeliveryDate;
        public String Comments;
    
        public String getBooking_no() {
            return booking_no;
        }

        public void setBooking_no(String booking_no) {
            this.booking_no = booking_no;
        }

        public String getBooking_date() {
            return booking_date;
        }

        public void setBooking_date(String booking_date) {
            this.booking_date = booking_date;
        }

        public String getCustomer_name() {
            return customer_name;
        }

        public void setCustomer_name(String customer_name) {
            this.customer_name = customer_name;
        }

        public String getGroup() {
            return group;
        }

        public void setGroup(String group) {
            this.group = group;
        }

        public String getItem_code() {
            return item_code;
        }

        public void setItem_code(String item_code) {
            this.item_code = item_code;
        }

        public String getItem_description() {
            return Item_description;
        }

        public void setItem_description(String item_description) {
            Item_description = item_description;
        }

        public String getUnits() {
            return units;
        }

        public void setUnits(String units) {
            this.units = units;
        }

        public String getBooking_qty() {
            return booking_qty;
        }

        public void setBooking_qty(String booking_qty) {
            this.booking_qty = booking_qty;
        }

        public String getBase_price() {
            return base_price;
        }

        public void setBase_price(String base_price) {
            this.base_price = base_price;
        }

        public double getTotal() {
            return total;
        }

        public void setTotal(double total) {
            this.total = total;
        }

        public String getCommission() {
            return commission;
        }

        public void setCommission(String commission) {
            this.commission = commission;
        }

        public String getRetention() {
            return retention;
        }

        public void setRetention(String retention) {
            this.retention = retention;
        }

        public double getTotal_amount() {
            return total_amount;
        }

        public void setTotal_amount(double total_amount) {
            this.total_amount = total_amount;
        }

        public String getDeliveryDate() {
            return DeliveryDate;
        }

        /**
         * The parameter deliveryDate differs from the field DeliveryDate only by case, so the bare
         * assignment reaches the field. A parameter spelled exactly like the field would shadow
         * it, and the line would then assign the parameter to itself.
         */
        public void setDeliveryDate(String deliveryDate) {
            DeliveryDate = deliveryDate;
        }

        public String getComments() {
            return Comments;
        }

        public void setComments(String comments) {
            Comments = comments;
        }

        /**
         * Fifteen positional arguments are copied as given; later equality depends only on the
         * fifth one, item_code.
         */
        public Sb(String booking_no, String booking_date, String customer_name, String group, String item_code, String item_description, String units, String booking_qty, String base_price, double total, String commission, String retention, double total_amount, String deliveryDate, String comments) {
            this.booking_no = booking_no;
            this.booking_date = booking_date;
            this.customer_name = customer_name;
            this.group = group;
            this.item_code = item_code;
            Item_description = item_description;
            this.units = units;
            this.booking_qty = booking_qty;
            this.base_price = base_price;
            this.total = total;
            this.commission = commission;
            this.retention = retention;
            this.total_amount = total_amount;
            DeliveryDate = deliveryDate;
            Comments = comments;
        }

        /**
         * An Sb built this way has a null item_code, so all such instances compare equal to each
         * other until item_code is set.
         */
        public Sb() {
        }

        /**
         * Two Sb objects are equal when their item_code values are equal, including when both are
         * null, and every other field is ignored. For example, rows with item_code "X1" and
         * booking_no "B1" and "B2" compare equal, so a HashSet keeps only the first one added. The
         * getClass comparison means a subclass instance is never equal to a plain Sb.
         */
        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            Sb that = (Sb) o;
            return Objects.equals(item_code, that.item_code);
        }

        /**
         * Hashes only item_code so that equal objects share a hash, as the equals contract
         * requires. If item_code is changed on an Sb already stored in a HashSet or used as a
         * HashMap key, it stays in its old bucket and lookups for it fail.
         */
        @Override
        public int hashCode() {
            return Objects.hash(item_code);
        }
    }

    /**
     * Element type of the so list, holding order line values with ordered, delivered and
     * undelivered quantities. Unlike Sb it keeps Object's identity equality, so two So instances
     * with identical fields are not equal.
     */
    public static class So {
        public String order_no;
        public String order_date;
        public String customer_name;
        public String group;
        public String item_code;
        public String Item_description;
        public String units;
        public String order_qty;
        /**
         * total_delivery_qty is a string while un_delivered_qty is an int. Nothing here keeps
         * un_delivered_qty consistent with order_qty minus total_delivery_qty.
         */
        public String total_delivery_qty;
        public int un_delivered_qty;
        public String base_price;
        public double total;
        public String commission;
        public String retention;
        public String transport_subsidy;
        public double total_amount;

        public String getOrder_no() {
            return order_no;
        }

        public void setOrder_no(String order_no) {
            this.order_no = order_no;
        }

        public String getOrder_date() {
            return order_date;
        }

        public void setOrder_date(String order_date) {
            this.order_date = order_date;
        }

        public String getCustomer_name() {
            return customer_name;
        }

        public void setCustomer_name(String customer_name) {
            this.customer_name = customer_name;
        }

        public String getGroup() {
            return group;
        }

        public void setGroup(String group) {
            this.group = group;
        }

        public String getItem_code() {
            return item_code;
        }

        public void setItem_code(String item_code) {
            this.item_code = item_code;
        }

        public String getItem_description() {
            return Item_description;
        }

        public void setItem_description(String item_description) {
            Item_description = item_description;
        }

        public String getUnits() {
            return units;
        }

        public void setUnits(String units) {
            this.units = units;
        }

        public String getOrder_qty() {
            return order_qty;
        }

        public void setOrder_qty(String order_qty) {
            this.order_qty = order_qty;
        }

        public String getTotal_delivery_qty() {
            return total_delivery_qty;
        }

        public void setTotal_delivery_qty(String total_delivery_qty) {
            this.total_delivery_qty = total_delivery_qty;
        }

        public int getUn_delivered_qty() {
            return un_delivered_qty;
        }

        public void setUn_delivered_qty(int un_delivered_qty) {
            this.un_delivered_qty = un_delivered_qty;
        }

        public String getBase_price() {
            return base_price;
        }

        public void setBase_price(String base_price) {
            this.base_price = base_price;
        }

        public double getTotal() {
            return total;
        }

        public void setTotal(double total) {
            this.total = total;
        }

        public String getCommission() {
            return commission;
        }

        public void setCommission(String commission) {
            this.commission = commission;
        }

        public String getRetention() {
            return retention;
        }

        public void setRetention(String retention) {
            this.retention = retention;
        }

        public String getTransport_subsidy() {
            return transport_subsidy;
        }

        public void setTransport_subsidy(String transport_subsidy) {
            this.transport_subsidy = transport_subsidy;
        }

        public double getTotal_amount() {
            return total_amount;
        }

        public void setTotal_amount(double total_amount) {
            this.total_amount = total_amount;
        }

        /**
         * There are sixteen positional parameters, many of them adjacent Strings, and each is
         * assigned unchanged; swapping two String arguments at a call site still compiles.
         */
        public So(String order_no, String order_date, String customer_name, String group, String item_code, String item_description, String units, String order_qty, String total_delivery_qty, int un_delivered_qty, String base_price, double total, String commission, String retention, String transport_subsidy, double total_amount) {
            this.order_no = order_no;
            this.order_date = order_date;
            this.customer_name = customer_name;
            this.group = group;
            this.item_code = item_code;
            Item_description = item_description;
            this.units = units;
            this.order_qty = order_qty;
            this.total_delivery_qty = total_delivery_qty;
            this.un_delivered_qty = un_delivered_qty;
            this.base_price = base_price;
            this.total = total;
            this.commission = commission;
            this.retention = retention;
            this.transport_subsidy = transport_subsidy;
            this.total_amount = total_amount;
        }

        /**
         * Leaves all Strings null, un_delivered_qty at 0, and total and total_amount at 0.0.
         */
        public So() {
        }
    }

    /**
     * Element type of the Do2 list, holding a challan record with vehicle, transport, driver and
     * destination details for one item.
     */
    public static class Do2 {
        public String challan_no;
        public String challan_date;
        public String delivery_from;
        public String vehicle_no;
        public String transport_name;
        public String truck_fare;
        public String driver_mobile_no;
        public String driver_name;
        public String delivery_to;
        public String customer_address;
        public String item_code;
        public String Item_description;
        public String factor;
        /**
         * delivery_qty and factor are kept as received strings while delivery_qty_cf is a double;
         * no code here derives one quantity from the other.
         */
        public String delivery_qty;
        public double delivery_qty_cf;
        public String remarks;

        public String getChallan_no() {
            return challan_no;
        }

        public void setChallan_no(String challan_no) {
            this.challan_no = challan_no;
        }

        public String getChallan_date() {
            return challan_date;
        }

        public void setChallan_date(String challan_date) {
            this.challan_date = challan_date;
        }

        public String getDelivery_from() {
            return delivery_from;
        }

        public void setDelivery_from(String delivery_from) {
            this.delivery_from = delivery_from;
        }

        public String getVehicle_no() {
            return vehicle_no;
        }

        public void setVehicle_no(String vehicle_no) {
            this.vehicle_no = vehicle_no;
        }

        public String getTransport_name() {
            return transport_name;
        }

        public void setTransport_name(String transport_name) {
            this.transport_name = transport_name;
        }

        public String getTruck_fare() {
            return truck_fare;
        }

        public void setTruck_fare(String truck_fare) {
            this.truck_fare = truck_fare;
        }

        public String getDriver_mobile_no() {
            return driver_mobile_no;
        }

        public void setDriver_mobile_no(String driver_mobile_no) {
            this.driver_mobile_no = driver_mobile_no;
        }

        public String getDriver_name() {
            return driver_name;
        }

        public void setDriver_name(String driver_name) {
            this.driver_name = driver_name;
        }

        public String getDelivery_to() {
            return delivery_to;
        }

        public void setDelivery_to(String delivery_to) {
            this.delivery_to = delivery_to;
        }

        public String getCustomer_address() {
            return customer_address;
        }

        public void setCustomer_address(String customer_address) {
            this.customer_address = customer_address;
        }

        public String getItem_code() {
            return item_code;
        }

        public void setItem_code(String item_code) {
            this.item_code = item_code;
        }

        public String getItem_description() {
            return Item_description;
        }

        public void setItem_description(String item_description) {
            Item_description = item_description;
        }

        public String getFactor() {
            return factor;
        }

        public void setFactor(String factor) {
            this.factor = factor;
        }

        public String getDelivery_qty() {
            return delivery_qty;
        }

        public void setDelivery_qty(String delivery_qty) {
            this.delivery_qty = delivery_qty;
        }

        public double getDelivery_qty_cf() {
            return delivery_qty_cf;
        }

        public void setDelivery_qty_cf(double delivery_qty_cf) {
            this.delivery_qty_cf = delivery_qty_cf;
        }

        public String getRemarks() {
            return remarks;
        }

        public void setRemarks(String remarks) {
            this.remarks = remarks;
        }

        /**
         * Sixteen positional arguments, fifteen Strings and one double, are copied straight into
         * the fields. Only delivery_qty_cf is type-checked against its position, so the Strings
         * must be passed in the declared order.
         */
        public Do2(String challan_no, String challan_date, String delivery_from, String vehicle_no, String transport_name, String truck_fare, String driver_mobile_no, String driver_name, String delivery_to, String customer_address, String item_code, String item_description, String factor, String delivery_qty, double delivery_qty_cf, String remarks) {
            this.challan_no = challan_no;
            this.challan_date = challan_date;
            this.delivery_from = delivery_from;
            this.vehicle_no = vehicle_no;
            this.transport_name = transport_name;
            this.truck_fare = truck_fare;
            this.driver_mobile_no = driver_mobile_no;
            this.driver_name = driver_name;
            this.delivery_to = delivery_to;
            this.customer_address = customer_address;
            this.item_code = item_code;
            Item_description = item_description;
            this.factor = factor;
            this.delivery_qty = delivery_qty;
            this.delivery_qty_cf = delivery_qty_cf;
            this.remarks = remarks;
        }

        public Do2() {
        }
    }

    /**
     * Element type of the invoice list. amount is its only numeric field; quantity, rate,
     * commission, retention, transport_subsidy and receive_amount stay strings, so amount is not
     * derived from quantity and rate here.
     */
    public static class Invoice {
        /**
         * Payment also carries an invoice_no string, but no lookup joins invoice entries to
         * payment entries in this class.
         */
        public String invoice_no;
        public String invoice_date;
        public String due_date;
        public String Invoice_location;
        public String terms;
        public String generated_by;
        public String bill_to;
        public String quantity;
        public String rate;
        public String commission;
        public String retention;
        public double amount;
        public String transport_subsidy;
        public String item_code;
        public String Item_description;
        public String receive_amount;
        public String trans_no;

        public String getInvoice_no() {
            return invoice_no;
        }

        public void setInvoice_no(String invoice_no) {
            this.invoice_no = invoice_no;
        }

        public String getInvoice_date() {
            return invoice_date;
        }

        public void setInvoice_date(String invoice_date) {
            this.invoice_date = invoice_date;
        }

        public String getDue_date() {
            return due_date;
        }

        public void setDue_date(String due_date) {
            this.due_date = due_date;
        }

        public String getInvoice_location() {
            return Invoice_location;
        }

        public void setInvoice_location(String invoice_location) {
            Invoice_location = invoice_location;
        }

        public String getTerms() {
            return terms;
        }

        public void setTerms(String terms) {
            this.terms = terms;
        }

        public String getGenerated_by() {
            return generated_by;
        }

        public void setGenerated_by(String generated_by) {
            this.generated_by = generated_by;
        }

        public String getBill_to() {
            return bill_to;
        }

        public void setBill_to(String bill_to) {
            this.bill_to = bill_to;
        }

        public String getQuantity() {
            return quantity;
        }

        public void setQuantity(String quantity) {
            this.quantity = quantity;
        }

        public String getRate() {
            return rate;
        }

        public void setRate(String rate) {
            this.rate = rate;
        }

        public String getCommission() {
            return commission;
        }

        public void setCommission(String commission) {
            this.commission = commission;
        }

        public String getRetention() {
            return retention;
        }

        public void setRetention(String retention) {
            this.retention = retention;
        }

        public double getAmount() {
            return amount;
        }

        public void setAmount(double amount) {
            this.amount = amount;
        }

        public String getTransport_subsidy() {
            return transport_subsidy;
        }

        public void setTransport_subsidy(String transport_subsidy) {
            this.transport_subsidy = transport_subsidy;
        }

        public String getItem_code() {
            return item_code;
        }

        public void setItem_code(String item_code) {
            this.item_code = item_code;
        }

        public String getItem_description() {
            return Item_description;
        }

        public void setItem_description(String item_description) {
            Item_description = item_description;
        }

        public String getReceive_amount() {
            return receive_amount;
        }

        public void setReceive_amount(String receive_amount) {
            this.receive_amount = receive_amount;
        }

        public String getTrans_no() {
            return trans_no;
        }

        public void setTrans_no(String trans_no) {
            this.trans_no = trans_no;
        }

        /**
         * Seventeen positional arguments; amount is the twelfth and the only double, so a
         * misplaced String among the other sixteen is not caught by the compiler.
         */
        public Invoice(String invoice_no, String invoice_date, String due_date, String invoice_location, String terms, String generated_by, String bill_to, String quantity, String rate, String commission, String retention, double amount, String transport_subsidy, String item_code, String item_description, String receive_amount, String trans_no) {
            this.invoice_no = invoice_no;
            this.invoice_date = invoice_date;
            this.due_date = due_date;
            Invoice_location = invoice_location;
            this.terms = terms;
            this.generated_by = generated_by;
            this.bill_to = bill_to;
            this.quantity = quantity;
            this.rate = rate;
            this.commission = commission;
            this.retention = retention;
            this.amount = amount;
            this.transport_subsidy = transport_subsidy;
            this.item_code = item_code;
            Item_description = item_description;
            this.receive_amount = receive_amount;
            this.trans_no = trans_no;
        }

        public Invoice() {
        }
    }

    /**
     * Element type of the payments list. Its fields come in two groups, the first six here and the
     * rest after the accessors; none has an initializer, so where they are declared makes no
     * difference at runtime.
     */
    public static class Payment {
        public String bank_account;
        public String cheque_no;
        public String cheque_date;
        public String date_of_deposit;
        public String deposit_amount;
        public double bank_charge;

        public String getBank_account() {
            return bank_account;
        }

        public void setBank_account(String bank_account) {
            this.bank_account = bank_account;
        }

        public String getCheque_no() {
            return cheque_no;
        }

        public void setCheque_no(String cheque_no) {
            this.cheque_no = cheque_no;
        }

        public String getCheque_date() {
            return cheque_date;
        }

        public void setCheque_date(String cheque_date) {
            this.cheque_date = cheque_date;
        }

        public String getDate_of_deposit() {
            return date_of_deposit;
        }

        public void setDate_of_deposit(String date_of_deposit) {
            this.date_of_deposit = date_of_deposit;
        }

        public String getDeposit_amount() {
            return deposit_amount;
        }

        public void setDeposit_amount(String deposit_amount) {
            this.deposit_amount = deposit_amount;
        }

        public Object getBank_charge() {
            return bank_charge;
        }

        public void setBank_charge(double bank_charge) {
            this.bank_charge = bank_charge;
        }

        public String getCash_flow_type() {
            return cash_flow_type;
        }

        public void setCash_flow_type(String cash_flow_type) {
            this.cash_flow_type = cash_flow_type;
        }

        public String getInvoice_no() {
            return invoice_no;
        }

        public void setInvoice_no(String invoice_no) {
            this.invoice_no = invoice_no;
        }

        public String getRef() {
            return ref;
        }

        public void setRef(String ref) {
            this.ref = ref;
        }

        public String getCurrency() {
            return currency;
        }

        public void setCurrency(String currency) {
            this.currency = currency;
        }

        public double getAmount_of_discount() {
            return amount_of_discount;
        }

        public void setAmount_of_discount(double amount_of_discount) {
            this.amount_of_discount = amount_of_discount;
        }

        public double getTotal_calculation() {
            return total_calculation;
        }

        public void setTotal_calculation(double total_calculation) {
            this.total_calculation = total_calculation;
        }

        public String getRec_trans() {
            return rec_trans;
        }

        public void setRec_trans(String rec_trans) {
            this.rec_trans = rec_trans;
        }

        /**
         * These are the remaining Payment fields, declared after the accessors that use them; a
         * field declared anywhere in a class body is visible to all of that class's methods.
         */
        public String cash_flow_type;
        public String invoice_no;
        public String ref;
        public String currency;
        /**
         * amount_of_discount and total_calculation are set only by the constructor, the setters or
         * direct assignment; total_calculation is stored as given, not computed from
         * deposit_amount, bank_charge or the discount.
         */
        public double amount_of_discount;
        public double total_calculation;
        public String rec_trans;

        /**
         * Thirteen positional arguments; bank_charge, amount_of_discount and total_calculation are
         * the only doubles, so the Strings between them can be swapped without a compile error.
         */
        public Payment(String bank_account, String cheque_no, String cheque_date, String date_of_deposit, String deposit_amount, double bank_charge, String cash_flow_type, String invoice_no, String ref, String currency, double amount_of_discount, double total_calculation, String rec_trans) {
            this.bank_account = bank_account;
            this.cheque_no = cheque_no;
            this.cheque_date = cheque_date;
            this.date_of_deposit = date_of_deposit;
            this.deposit_amount = deposit_amount;
            this.bank_charge = bank_charge;
            this.cash_flow_type = cash_flow_type;
            this.invoice_no = invoice_no;
            this.ref = ref;
            this.currency = currency;
            this.amount_of_discount = amount_of_discount;
            this.total_calculation = total_calculation;
            this.rec_trans = rec_trans;
        }

        /**
         * Leaves all Strings null and the three doubles at 0.0.
         */
        public Payment() {
        }
    }
}
